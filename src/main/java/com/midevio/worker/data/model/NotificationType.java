/*
 * Names the six notification kinds a Notification carries as its type.
 */
package com.midevio.worker.data.model;

public enum NotificationType {
    CONTRACT_TO_SIGN,
    REQUEST_PAYMENT,
    PAYSLIP,
    ASSIGNMENTS,
    LEAVE_REQUEST,
    MARKETING
}
