package preferences;

import favorites.FavoriteBrandEntity;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * The stored favourite brands as suspend calls.
 */
public interface ListApi {
    Object updateFavorite(FavoriteBrandEntity favorite, Continuation continuation);

    Object addFavorites(List<FavoriteBrandEntity> favorites, Continuation continuation);

    Object removeFavorite(String merchantId, Continuation continuation);

    Object deleteAllFavorites(Continuation continuation);

    Object getFavorites(Continuation continuation);
}
