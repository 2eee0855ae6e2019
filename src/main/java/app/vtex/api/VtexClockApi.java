package app.vtex.api;

import com.norsania.remote.model.torrotia.TorrotiaFeatureResponse;
import kotlin.coroutines.Continuation;
import result.Result2;

// Suspend call: the trailing parameter is the continuation and the result is returned as Object.
public interface VtexClockApi {

    /**
     * The time argument goes out with the request; the value the server returns is delivered
     * through the continuation.
     */
    Object getServerTime(long time, Continuation<? super Result2<TorrotiaFeatureResponse>> continuation);

}
