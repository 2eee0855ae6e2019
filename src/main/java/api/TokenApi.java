/*
 * One suspend call resuming with a Result2 of Boolean.
 */
package api;

import kotlin.coroutines.Continuation;
import result.Result2;

public interface TokenApi {

    Object refreshToken(Continuation<? super Result2<Boolean>> continuation);

}
