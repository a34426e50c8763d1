// Stand-in for the Accengage (A4S) SDK device profile update, because the SDK is not served by the
// registry. Collects the attributes to set and to delete; A4S.updateDeviceInformation applies them.
package com.ad4screen.sdk.service.modules.profile;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceInformation {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final List<String> deleted = new ArrayList<>();

    public void set(String key, String value) {
        put(key, value);
    }

    public void set(String key, Double value) {
        put(key, value);
    }

    public void set(String key, Integer value) {
        put(key, value);
    }

    public void set(String key, Date value) {
        put(key, value);
    }

    public void delete(String key) {
        values.remove(key);
        deleted.add(key);
    }

    private void put(String key, Object value) {
        deleted.remove(key);
        values.put(key, value);
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public List<String> getDeleted() {
        return deleted;
    }
}
