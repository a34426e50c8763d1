package com.midevio.worker.deeplink;

/**
 * Screens that a deep link can resolve to; E_CONTRACTS is reached from two routes, and JOB_DETAIL
 * from two routes.
 */
public enum NavigationTarget {
  LOGIN,
  DASHBOARD,
  CGU,
  ON_BOARDING,
  PASSWORD_SET,
  EDIT_PASSWORD,

  JOB_SEARCH,
  JOB_DETAIL,
  PERKS,
  PROFILE,

  ASSIGNMENTS,
  E_CONTRACTS,
  TIME_RECORDS,
  TIME_RECORDS_VALIDATED,
  WAGES_ADVANCE_PAYMENTS,
  WAGES_SALARIES,
  CET,
  CERTIFICATES,
  PAID_LEAVE,

  UPLOAD_DOCUMENTS,
  PREFERENCES,

  PAYMENT_METHOD,

  NONE
}
