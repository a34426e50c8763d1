package com.midevio.worker.deeplink;

/**
 * Query parameter names read from deep links; they are case-sensitive, so JOB_DETAIL_ID_KEY's "ID"
 * differs from ASSIGNMENT_ID_KEY's "id".
 */
public enum QueryKey {
  ASSIGNMENT_ID_KEY("id"),
  JOB_DETAIL_ID_KEY("ID"),
  JOB_DETAIL_SOURCE_KEY("Source"),
  JOB_SEARCH_DEPARTMENTS_KEY("departments"),
  JOB_SEARCH_SECTORS_KEY("sectors"),
  JOB_SEARCH_LOCATION_KEY("location"),
  JOB_SEARCH_KEYWORD_KEY("keyword"),
  JOB_SEARCH_EMPLOYMENT_TYPES_KEY("employmentTypes");

  private final String key;

  QueryKey(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
