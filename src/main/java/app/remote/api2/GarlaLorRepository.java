package app.remote.api2;

import brands.FavoriteBrandEntity;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Every member suspends; results and failures arrive through the Continuation passed last.
 */
public interface GarlaLorRepository {
  Object updateGarlaLor(List brands, Continuation continuation);

  Object fetchGarlaLor(Continuation continuation);

  Object toggleFavoriteBrand(String brandId, Continuation continuation);

  Object updateFavoriteBrand(FavoriteBrandEntity favoriteBrandEntity, Continuation continuation);

  Object clearGarlaLor(Continuation continuation);
}
