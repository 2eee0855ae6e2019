package app.vtex.api;

import kotlin.coroutines.Continuation;

// Suspend call: the trailing parameter is the continuation and the result is returned as Object.
public interface VtexClockApi {

    /**
     * The time argument goes out with the request; the value the server returns is delivered
     * through the continuation.
     */
    Object getServerTime(long time, Continuation<Object> continuation);

}
