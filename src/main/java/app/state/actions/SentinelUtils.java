/*
 * Tests by identity whether an entry is the shared MenuSpacer separator; null gives false.
 */
package app.state.actions;

import app.text.menu.KeyedValue;
import app.text.menu.MenuSpacer;

public abstract class SentinelUtils {
    public static final boolean isSentinel(KeyedValue keyedValue) {
        return keyedValue == MenuSpacer.INSTANCE;
    }
}
