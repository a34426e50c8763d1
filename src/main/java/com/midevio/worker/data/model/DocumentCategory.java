/*
 * Fixed set of document categories, each holding a string key equal to its constant name.
 */
package com.midevio.worker.data.model;

public enum DocumentCategory {
  PAYSLIP("PAYSLIP"),
  ANNUAL_INTERVIEW("ANNUAL_INTERVIEW"),
  UPLOADED("UPLOADED");

  private final String key;

  private DocumentCategory(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }
}
