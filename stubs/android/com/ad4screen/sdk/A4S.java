// Stand-in for the Accengage (A4S) SDK class com.ad4screen.sdk.A4S, because the SDK is not served by
// the registry. Only the members the app calls; it keeps the state they set in memory.
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.ad4screen.sdk.location.LocationTracker;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class A4S {
    private static A4S instance;

    private final Context context;
    private boolean pushNotificationLocked;
    private boolean inAppDisplayLocked;
    private boolean pushEnabled = true;
    private Intent intent;
    private Activity currentActivity;
    private final Map<String, Object> deviceInformation = new LinkedHashMap<>();

    private A4S(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized A4S get(Context context) {
        if (instance == null) {
            instance = new A4S(context);
        }
        return instance;
    }

    /**
     * The flag is only stored here and nothing in this stub reads it, so a lock holds back no
     * push, unlike the SDK, where locking stops push notifications from being displayed.
     */
    public void setPushNotificationLocked(boolean locked) {
        pushNotificationLocked = locked;
    }


    public void setInAppDisplayLocked(boolean locked) {
        inAppDisplayLocked = locked;
    }


    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }


    public void setIntent(Intent intent) {
        this.intent = intent;
    }


    public void startActivity(Activity activity) {
        currentActivity = activity;
        if (intent == null) {
            intent = activity.getIntent();
        }
    }

    public void stopActivity(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Applies the set and deleted attributes of the update to the device profile.
     */
    public void updateDeviceInformation(DeviceInformation information) {
        for (String key : information.getDeleted()) {
            deviceInformation.remove(key);
        }
        deviceInformation.putAll(information.getValues());
        Log.debug("A4S|updateDeviceInformation " + deviceInformation);
    }


    public void updateGeolocation(Location location) {
        LocationTracker.getInstance(context).updateLocation(location);
    }
}
