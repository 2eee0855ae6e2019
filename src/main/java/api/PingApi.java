/*
 * One suspend call resuming with a Result2 of String.
 */
package api;

import kotlin.coroutines.Continuation;
import result.Result2;

public interface PingApi {

    Object ping(Continuation<? super Result2<String>> continuation);

}
