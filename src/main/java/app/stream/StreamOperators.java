package app.stream;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

/**
 * Suspending operations take a continuation; the two scheduler getters return no continuation.
 */
public interface StreamOperators {
    Object first(Continuation<?> continuation);

    Object second(Continuation<?> continuation);

    Object third(Continuation<?> continuation);

    Object fifth(Continuation<?> continuation);

    Object fourth(Continuation<?> continuation);

    Single<Boolean> primaryScheduler();

    Single<Boolean> secondaryScheduler();

    Object seventh(Continuation<?> continuation);

    Object sixth(Continuation<?> continuation);
}
