// Stand-in for Urban Airship's JsonMap (not served here): an unmodifiable copy of the map it is given.
package com.urbanairship.json;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMap {
    private final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public Map<String, JsonValue> getMap() {
        return map;
    }

    public JsonValue get(String key) {
        return map.get(key);
    }
}
