package api;

import kotlin.coroutines.Continuation;

/**
 * A single suspend call.
 */
public interface SupportApi {

    Object getSupportInfo(Continuation<Object> continuation);

}
