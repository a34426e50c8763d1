package com.midevio.worker.analytics;

/**
 * Attributes of the device profile sent to the A4S SDK (DeviceInformationUpdater); the key is the
 * attribute's name there.
 */
public enum ProfileKey {
    LEA_ID("lea_id"),
    MARKETING_NOTIFICATIONS("marketing_notifications"),
    PAYMENT_METHOD("payment_method");

    private final String key;

    ProfileKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
