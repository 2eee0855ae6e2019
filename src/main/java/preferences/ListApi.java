/*
 * Each method hands its result to the Continuation; removal goes by merchant id, while favourites
 * are updated one entity at a time or added as a list.
 */
package preferences;

import favorites.FavoriteBrandEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * The stored favourite brands as suspend calls.
 */
public interface ListApi {
    Object updateFavorite(FavoriteBrandEntity favorite, Continuation<? super Unit> continuation);

    Object addFavorites(List<FavoriteBrandEntity> favorites, Continuation<? super Unit> continuation);

    Object removeFavorite(String merchantId, Continuation<? super Unit> continuation);

    Object deleteAllFavorites(Continuation<? super Unit> continuation);

    Object getFavorites(Continuation<? super List<FavoriteBrandEntity>> continuation);
}
