// Stand-in for the Accengage (A4S) SDK logger, because the SDK is not served by the registry.
// Writes to android.util.Log under the tag "A4S".
package com.ad4screen.sdk;

public final class Log {
    private static final String TAG = "A4S";

    private Log() {}

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }
}
