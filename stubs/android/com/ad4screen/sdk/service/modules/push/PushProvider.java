// Stand-in for the Accengage (A4S) SDK push provider, because the SDK is not served by the registry.
// A local notification is the alarm kept in the AlarmStore: handling it takes it out of the store.
package com.ad4screen.sdk.service.modules.push;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.alarms.storage.AlarmStore;

public class PushProvider {
    private final A4SService.A4SContext a4sContext;

    public PushProvider(A4SService.A4SContext a4sContext) {
        this.a4sContext = a4sContext;
    }

    public void handleLocalNotification(String alarmId) {
        Log.info("PushProvider|handleLocalNotification " + alarmId);
        AlarmStore.getInstance(a4sContext).removeAlarm(alarmId);
    }
}
