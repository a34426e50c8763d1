package com.midevio.worker.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * A Timber tree that reports warnings, errors and asserts to Firebase Crashlytics as non-fatal
 * exceptions, with priority, tag and message set as custom keys.
 */
public final class CrashlyticsTree extends Timber.Tree {
  /**
   * Sends logs above INFO priority to Firebase Crashlytics
   */
  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
    // Collection is enabled on every call before the priority filter, so dropped low-priority logs
    // enable it too.
    firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);

    if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
      return;
    }

    firebaseCrashlytics.setCustomKey("priority", priority);
    if (tag != null) {
      firebaseCrashlytics.setCustomKey("tag", tag);
    }
    firebaseCrashlytics.setCustomKey("message", message);
    if (t == null) {
      // With no throwable, the message is wrapped in a new Exception so the log is still recorded.
      firebaseCrashlytics.recordException(new Exception(message));
    } else {
      firebaseCrashlytics.recordException(t);
    }
  }
}
