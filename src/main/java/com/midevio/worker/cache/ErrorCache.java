/*
 * Holds one ApiException in a static field shared by every caller through INSTANCE; each set
 * replaces it and setting null clears it.
 */
package com.midevio.worker.cache;

import com.midevio.worker.data.model.ApiException;

/**
 * Singleton object for the {@link ApiException}
 */
public final class ErrorCache {
  public static final ErrorCache INSTANCE = new ErrorCache();
  private static ApiException error;

  private ErrorCache() {}

  public final ApiException getError() {
    return error;
  }

  public final void setError(ApiException error) {
    ErrorCache.error = error;
  }
}
