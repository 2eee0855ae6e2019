/*
 * Returns the PaymentDataSource that RepositoryModule.providePaymentRepository builds around a
 * PaymentsApi, the type CurrencyApiProvider creates; a null data source raises
 * NullPointerException.
 */
package app.di3;

import app.checkout.remote.PaymentsApi;
import paymentdata.PaymentDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class LocaleApiProvider implements Factory<PaymentDataSource> {
    /**
     * The PaymentsApi passed in backs the data source returned.
     */
    public static PaymentDataSource providePaymentDataSource(RepositoryModule instance, PaymentsApi paymentsApi) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(paymentsApi));
    }
}
