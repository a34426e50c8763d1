package com.midevio.worker.deeplink;

/**
 * Path fragments that DeepLinkHandler searches for, by substring, in a link's host or path; the
 * first constant in declaration order that matches wins, so the order of declaration matters.
 */
public enum Route {
  WEB_E_CONTRACTS("/Pages/mes-contrats.aspx"),
  WEB_JOB_DETAIL("/offres-d-emploi/"),
  WEB_LOGIN("/Pages/login.aspx"),
  LOGIN("login"),
  CGU("cgu"),
  DASHBOARD("dashboard"),
  ON_BOARDING("back"),
  PERKS("perks"),
  PROFILE("profile"),
  PASSWORD_SET("passwordSet"),
  EDIT_PASSWORD("edit-password"),
  ASSIGNMENTS("assignments"),
  E_CONTRACTS("e-contracts"),
  /**
   * Declared before TIME_RECORDS because "timerecord-validated" also contains "timerecord"; if the
   * two were swapped, validated links would resolve to TIME_RECORDS.
   */
  TIME_RECORDS_VALIDATED("timerecord-validated"),
  TIME_RECORDS("timerecord"),
  WAGES_ADVANCE_PAYMENTS("wages-advance-payments"),
  WAGES_SALARIES("wages-salaries"),
  CET("cet"),
  PAID_LEAVE("paid-leave"),
  CERTIFICATES("attestations"),
  UPLOAD_DOCUMENTS("upload-documents"),
  PREFERENCES("preferences"),
  JOB_SEARCH("job-search"),
  PAYMENT_METHOD("payment-method");

  private final String path;

  Route(String path) {
    this.path = path;
  }

  public final String getPath() {
    return path;
  }
}
