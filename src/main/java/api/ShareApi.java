/*
 * One suspend call turning an item id into a Result2 of CalmeLia.
 */
package api;

import kotlin.coroutines.Continuation;
import result.Result2;
import size.recommendation.CalmeLia;

public interface ShareApi {

    Object shareItem(String itemId, Continuation<? super Result2<CalmeLia>> continuation);

}
