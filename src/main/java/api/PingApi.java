package api;

import kotlin.coroutines.Continuation;

/**
 * A single suspend call with no arguments.
 */
public interface PingApi {

    Object ping(Continuation<? super String> continuation);

}
