/*
 * Binds a PaymentPromotionsApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createPaymentPromotionsApi returns null; the provider keeps no state
 * between calls.
 */
package app.di3;

import app.checkout.remote.PaymentPromotionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class SizeApiProvider implements Factory<PaymentPromotionsApi> {
    /**
     * Builds the PaymentPromotionsApi through createPaymentPromotionsApi.
     */
    public static PaymentPromotionsApi providePaymentPromotionsApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createPaymentPromotionsApi(retrofit));
    }
}
