/*
 * Pushes user profile attributes, deletions and location to the A4S SDK's device-information
 * profile. Each call builds a fresh DeviceInformation, fills it from a ProfileKey's key string,
 * and sends it with A4S.get(context). The class keeps no state, so calls can come in any order.
 */
package com.midevio.worker.utils;

import android.content.Context;
import android.location.Location;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import com.midevio.worker.analytics.ProfileKey;

import java.util.Date;
import java.util.Map;

public final class DeviceInformationUpdater {
    public static final DeviceInformationUpdater INSTANCE = new DeviceInformationUpdater();

    private DeviceInformationUpdater() { }

    /**
     * Sends a profile update holding only the deletion of the LEA_ID key, leaving other attributes
     * as they are.
     */
    public static void clearLeaId(Context c) {
        DeviceInformation deviceInformation = new DeviceInformation();
        deviceInformation.delete(ProfileKey.LEA_ID.getKey());
        A4S.get(c).updateDeviceInformation(deviceInformation);
    }

    /**
     * Only String, Boolean, Double, Integer and Date values are set. Booleans are sent as "true"
     * or "false". Any other type, such as Long or Float, is skipped without notice.
     */
    public static void updateDeviceInfo(Context c, Map<ProfileKey, ?> mapValue) {
        DeviceInformation deviceInformation = new DeviceInformation();
        try {
            // A null map throws here. The exception is caught below, so nothing is sent.
            for (Map.Entry<ProfileKey, ?> entry : mapValue.entrySet()) {
                ProfileKey profileKey = entry.getKey();
                Object key = entry.getValue();

                String keyValue = profileKey.getKey();
                if (key instanceof String) {
                    deviceInformation.set(keyValue, (String) key);
                } else if (key instanceof Boolean) {
                    deviceInformation.set(keyValue, key.toString());
                } else if (key instanceof Double) {
                    deviceInformation.set(keyValue, (Double) key);
                } else if (key instanceof Integer) {
                    deviceInformation.set(keyValue, (Integer) key);
                } else if (key instanceof Date) {
                    deviceInformation.set(keyValue, (Date) key);
                }
            }
            A4S.get(c).updateDeviceInformation(deviceInformation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void updateGeolocation(Context context, Location location) {
        A4S.get(context).updateGeolocation(location);
    }
}
