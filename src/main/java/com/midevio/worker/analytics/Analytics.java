/*
 * Forwards screen views and named events to Firebase Analytics and mirrors each event to the debug
 * log. initialize must run first to set the shared FirebaseAnalytics instance. Until then, screen
 * calls do nothing and events only reach logcat. Each logEvent overload puts its argument into a
 * Bundle under "value"-style keys and sends it under the event's tracking name.
 */
package com.midevio.worker.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class Analytics {

    /**
     * Shared by every method. It stays null until initialize runs, and each send checks it first.
     */
    private static FirebaseAnalytics firebaseAnalytics = null;

    private Analytics() {

    }

    public static void initialize(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The screen title comes from the ScreenName constant. The third argument, the class override,
     * is left null.
     */
    public static void logScreen(Activity activity, ScreenName screen) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setCurrentScreen(activity, screen.getTitle(), null);
        }
    }

    /**
     * Called with two or more extras, this gives keys value_0, value_1 and so on, all as strings.
     * For example, (e, 3, "a") gives value_0="3" and value_1="a". A call with only a String or
     * Long argument binds to the more specific overloads below, not to this one.
     */
    public static void logEvent(AnalyticsEvent event, Object... extras) {
        Bundle bundle = new Bundle();
        // Several extras are stored as "value_<index>", a single one (or none) as "value"
        if (extras.length > 1) {
            for (int i = 0; i < extras.length; i++) {
                bundle.putString("value_" + i, String.valueOf(extras[i]));
            }
        } else {
            // With an explicitly empty extras array, the ternary yields null and String.valueOf
            // turns it into the text "null".
            bundle.putString("value", String.valueOf(extras.length > 0 ? extras[0] : null));
        }
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event.getTrackingName(), bundle);
        }

        // Logged even when Firebase was never initialized, so events still show in logcat during
        // development.
        Log.d("[Analytics]", event.getTrackingName() + " => " + bundle.toString());
    }

    /**
     * The string is stored as given, null included, under the single key "value".
     */
    public static void logEvent(AnalyticsEvent event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event.getTrackingName(), bundle);
        }

        Log.d("[Analytics]", event.getTrackingName() + " => " + value);
    }

    public static void logEvent(AnalyticsEvent event, Long value) {
        Bundle bundle = new Bundle();
        // A null Long is sent as 0, while the log line below still prints "null".
        bundle.putLong("value", value != null ? value : 0);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event.getTrackingName(), bundle);
        }

        Log.d("[Analytics]", event.getTrackingName() + " => " + value);
    }

    public static void logEvent(AnalyticsEvent event) {

        if (firebaseAnalytics != null) {
            // The event is sent with no parameter bundle at all.
            firebaseAnalytics.logEvent(event.getTrackingName(), null);
        }

        Log.d("[Analytics]", event.getTrackingName());
    }
}
