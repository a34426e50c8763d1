// Stand-in for the Accengage (A4S) SDK clock, because the SDK is not served by the registry.
package com.ad4screen.sdk.time;

import java.util.Date;

public final class TimeProvider {
    private static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {}

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public Date getCurrentDate() {
        return new Date();
    }
}
