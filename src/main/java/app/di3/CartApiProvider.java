/*
 * Creates a BasketApi on the supplied Retrofit via RetrofitServiceFactory; a null api raises
 * NullPointerException. GeoApiProvider makes the separate BasketApi2 type.
 */
package app.di3;

import app.basket.remote.BasketApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class CartApiProvider implements Factory<BasketApi> {
    /**
     * Builds the BasketApi from the shared Retrofit through createBasketApi.
     */
    public static BasketApi provideBasketApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createBasketApi(retrofit));
    }
}
