/*
 * Binds a CheckoutApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException if createCheckoutApi gives back null; the provider holds no state.
 */
package app.di3;

import app.checkout.remote.CheckoutApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class DeliveryApiProvider implements Factory<CheckoutApi> {
    /**
     * Builds the CheckoutApi through createCheckoutApi.
     */
    public static CheckoutApi provideCheckoutApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createCheckoutApi(retrofit));
    }
}
