package preferences;

import kotlin.coroutines.Continuation;

/**
 * Item lookups as suspend calls; fetchItem takes a numeric id.
 */
public interface ItemApi {
    Object fetchItem(long id, Continuation continuation);

    Object fetchItems(Continuation continuation);

    Object fetchFavorites(Continuation continuation);

    Object fetchRecent(Continuation continuation);
}
