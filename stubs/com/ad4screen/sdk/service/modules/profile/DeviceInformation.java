// Stand-in for Accengage's DeviceInformation (not served here): the key/value pairs set on it.
package com.ad4screen.sdk.service.modules.profile;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInformation {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void set(String key, String value) {
        values.put(key, value);
    }
}
