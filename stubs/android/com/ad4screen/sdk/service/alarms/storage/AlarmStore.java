// Stand-in for the Accengage (A4S) SDK alarm store, because the SDK is not served by the registry.
// Keeps the scheduled local-notification alarms in memory, by id.
package com.ad4screen.sdk.service.alarms.storage;

import android.os.Bundle;

import com.ad4screen.sdk.A4SService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlarmStore {
    private static AlarmStore instance;

    private final Map<String, Bundle> alarms = new LinkedHashMap<>();

    private AlarmStore() {}

    public static synchronized AlarmStore getInstance(A4SService.A4SContext a4sContext) {
        if (instance == null) {
            instance = new AlarmStore();
        }
        return instance;
    }

    public synchronized void removeAlarm(String alarmId) {
        alarms.remove(alarmId);
    }
}
