/*
 * Binds an OrdersFrontApi to the supplied Retrofit via RetrofitServiceFactory;
 * MerchantLinksProvider turns that type into an OrdersFrontCommonService, and a null api raises
 * NullPointerException.
 */
package app.di3;

import api.OrdersFrontApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class MediaApiProvider implements Factory<OrdersFrontApi> {
    /**
     * Builds the OrdersFrontApi through createOrdersFrontApi.
     */
    public static OrdersFrontApi provideOrdersFrontApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createOrdersFrontApi(retrofit));
    }
}
