package app.di3;

import app.checkout.remote.PaymentsApi;
import app.payment2.PaymentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class LocaleApiProvider implements Factory<PaymentRepository> {
    /**
     * The PaymentsApi passed in backs the LocaleApi returned.
     */
    public static PaymentRepository provideLocaleApi(RepositoryModule instance, PaymentsApi localeApi) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(localeApi));
    }
}
