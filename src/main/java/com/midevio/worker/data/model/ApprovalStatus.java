/*
 * Three approval states a value can take: validated, awaiting approval, or rejected.
 */
package com.midevio.worker.data.model;

public enum ApprovalStatus {
     VALIDATED,
     AWAITING_APPROVAL,
     REJECTED;
 }
