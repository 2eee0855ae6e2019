package app.di6;

/**
 * Marker subtype of javax.inject.Provider that declares no members of its own.
 */
public interface ReadableProvider extends javax.inject.Provider {
}
