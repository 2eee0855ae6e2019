package app.di6;

/**
 * Marker subtype of ch0.a_2 that declares no members of its own.
 */
public interface ReadableProvider extends ch0.a_2 {
}
