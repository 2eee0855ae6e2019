/*
 * Base for menu entries that carry a key fixed at construction.
 */
package app.text.menu;

public abstract class KeyedValue {

    private final Object key;

    public KeyedValue(Object key) {
        this.key = key;
    }

    public final Object getKey() {
        return key;
    }
}
