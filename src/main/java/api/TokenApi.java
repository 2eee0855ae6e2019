package api;

import kotlin.coroutines.Continuation;

/**
 * A single suspend call with no arguments.
 */
public interface TokenApi {

    Object refreshToken(Continuation<Object> continuation);

}
