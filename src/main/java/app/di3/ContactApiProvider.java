/*
 * Binds an OrdersApi to the supplied Retrofit through RetrofitServiceFactory; SellerApiProvider
 * turns that api type into an OrderReturnRepository, and a null api raises NullPointerException.
 */
package app.di3;

import app.orders.OrdersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ContactApiProvider implements Factory<OrdersApi> {
    /**
     * Builds the OrdersApi through createOrdersApi.
     */
    public static OrdersApi provideOrdersApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createOrdersApi(retrofit));
    }
}
