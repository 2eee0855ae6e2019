/*
 * Binds a PaymentsApi to the supplied Retrofit via RetrofitServiceFactory; LocaleApiProvider wraps
 * that api type in a PaymentDataSource, and a null api raises NullPointerException.
 */
package app.di3;

import app.checkout.remote.PaymentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class CurrencyApiProvider implements Factory<PaymentsApi> {
    /**
     * Builds the PaymentsApi through createPaymentsApi.
     */
    public static PaymentsApi providePaymentsApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createPaymentsApi(retrofit));
    }
}
