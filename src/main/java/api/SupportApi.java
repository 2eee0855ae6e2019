/*
 * One suspend call resuming with a Result2 of String.
 */
package api;

import kotlin.coroutines.Continuation;

import result.Result2;

public interface SupportApi {

    Object getSupportInfo(Continuation<? super Result2<String>> continuation);

}
