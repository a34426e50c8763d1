package com.midevio.worker.data.model;

/**
 * How one half of a calendar day is drawn: empty, selected for a request, a bank holiday, or a
 * paid leave in one of its approval states.
 */
public enum UILeaveStatus {
    NONE,
    SELECTED,
    BANK_HOLIDAYS,
    PAID_LEAVE_VALIDATED,
    PAID_LEAVE_AWAITING_APPROVAL,
    PAID_LEAVE_REJECTED
}
