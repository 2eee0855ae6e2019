package app.di3;

import app.checkout.remote.PaymentsApi;
import app.remote.api.LocaleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class LocaleApiProvider implements Factory<LocaleApi> {
    /**
     * The PaymentsApi passed in backs the LocaleApi returned.
     */
    public static LocaleApi provideLocaleApi(RepositoryModule instance, PaymentsApi localeApi) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(localeApi));
    }
}
