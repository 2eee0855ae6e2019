// Stand-in for Urban Airship's JsonValue (not served here): holds the wrapped value.
package com.urbanairship.json;

public class JsonValue {
    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    public static JsonValue wrap(Object value) {
        return new JsonValue(value);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
