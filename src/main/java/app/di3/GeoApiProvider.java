/*
 * Binds a BasketApi2 to the supplied Retrofit via RetrofitServiceFactory; SubscriptionApiProvider
 * turns that type into a VtexCartApi, and a null api raises NullPointerException.
 */
package app.di3;

import app.basket.remote.BasketApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class GeoApiProvider implements Factory<BasketApi2> {
    /**
     * Builds the BasketApi2 through createBasketApi2.
     */
    public static BasketApi2 provideBasketApi2(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createBasketApi2(retrofit));
    }
}
