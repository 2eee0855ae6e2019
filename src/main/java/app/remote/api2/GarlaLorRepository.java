/*
 * Keeps a list of FavoriteBrandEntity: save or read the whole list, add or remove one brand by id,
 * or clear all. Every method is a Kotlin suspend function whose result comes through its
 * continuation.
 */
package app.remote.api2;

import favorites.FavoriteBrandEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GarlaLorRepository {
  Object saveGarlaLor(List<FavoriteBrandEntity> brands, Continuation<? super Unit> continuation);

  Object getGarlaLor(Continuation<? super List<FavoriteBrandEntity>> continuation);

  Object removeFavoriteBrand(String brandId, Continuation<? super Unit> continuation);

  Object addFavoriteBrand(FavoriteBrandEntity favoriteBrandEntity, Continuation<? super Unit> continuation);

  Object clearGarlaLor(Continuation<? super Unit> continuation);
}
