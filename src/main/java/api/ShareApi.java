package api;

import kotlin.coroutines.Continuation;

/**
 * Takes the id of the item to share.
 */
public interface ShareApi {

    Object shareItem(String itemId, Continuation<Object> continuation);

}
