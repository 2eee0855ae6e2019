/*
 * Feature check that returns true on every call and reads no state.
 */
package cep.list;

/**
 * Always-enabled flag.
 */
public abstract class CepFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
