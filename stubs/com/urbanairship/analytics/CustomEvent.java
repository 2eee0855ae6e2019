// Stand-in for Urban Airship's custom event (not served here): track() sends nothing.
package com.urbanairship.analytics;

import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the event from its name and properties, but track() has an empty body, whereas Urban
 * Airship's track() adds the event to its analytics.
 */
public class CustomEvent {
    private final String eventName;
    private final JsonMap properties;

    private CustomEvent(String eventName, JsonMap properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public void track() {
    }

    public static class Builder {
        private final String eventName;
        private final Map<String, JsonValue> properties = new LinkedHashMap<>();

        Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder setProperties(JsonMap properties) {
            this.properties.clear();
            if (properties != null) this.properties.putAll(properties.getMap());
            return this;
        }

        public Builder addProperty(String key, String value) {
            properties.put(key, JsonValue.wrap(value));
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(eventName, new JsonMap(properties));
        }
    }
}
