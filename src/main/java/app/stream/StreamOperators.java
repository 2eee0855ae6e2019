package app.stream;

import ih0.f_2;

import mg0.i_2;

/**
 * Suspending operations take a continuation; the two scheduler getters return no continuation.
 */
public interface StreamOperators {
    Object first(f_2 continuation);

    Object second(f_2 continuation);

    Object third(f_2 continuation);

    Object fifth(f_2 continuation);

    Object fourth(f_2 continuation);

    i_2 primaryScheduler();

    i_2 secondaryScheduler();

    Object seventh(f_2 continuation);

    Object sixth(f_2 continuation);
}
