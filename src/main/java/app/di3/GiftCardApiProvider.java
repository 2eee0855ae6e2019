/*
 * Binds an OrdersSelfCareApi to the supplied Retrofit via RetrofitServiceFactory; StoreApiProvider
 * wraps that type in an OrdersSelfCareService, and a null api raises NullPointerException.
 */
package app.di3;

import api.OrdersSelfCareApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class GiftCardApiProvider implements Factory<OrdersSelfCareApi> {
    /**
     * Builds the OrdersSelfCareApi through createOrdersSelfCareApi.
     */
    public static OrdersSelfCareApi provideOrdersSelfCareApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createOrdersSelfCareApi(retrofit));
    }
}
