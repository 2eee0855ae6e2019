package preferences;

import favorites.FavoriteBrandEntity;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * List and favourite-brand operations as suspend calls.
 */
public interface ListApi {
    Object addBrand(FavoriteBrandEntity favoriteBrandEntity, Continuation continuation);

    Object addItems(List items, Continuation continuation);

    Object createList(String name, Continuation continuation);

    Object fetchListCount(Continuation continuation);

    Object fetchLists(Continuation continuation);
}
