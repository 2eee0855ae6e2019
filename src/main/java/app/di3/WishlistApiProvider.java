/*
 * Binds a FavoritesApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createFavoritesApi returns null; the provider keeps no state.
 */
package app.di3;

import app.api.FavoritesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class WishlistApiProvider implements Factory<FavoritesApi> {
    /**
     * Builds the FavoritesApi through createFavoritesApi.
     */
    public static FavoritesApi provideFavoritesApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createFavoritesApi(retrofit));
    }
}
