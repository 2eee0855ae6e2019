package app.di3;

import app.checkout.remote.PaymentsApi;
import paymentdata.PaymentDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class LocaleApiProvider implements Factory<PaymentDataSource> {
    /**
     * The PaymentsApi passed in backs the LocaleApi returned.
     */
    public static PaymentDataSource provideLocaleApi(RepositoryModule instance, PaymentsApi localeApi) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(localeApi));
    }
}
