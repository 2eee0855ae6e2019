package app.di3;

import app.legacy.api.CartItemApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class CartItemApiProvider implements Factory<CartItemApi> {
    /**
     * Builds the CartItemApi through createSearchService.
     */
    public static CartItemApi provideCartItemApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createSearchService(retrofit));
    }
}
