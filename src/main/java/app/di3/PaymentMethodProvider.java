package app.di3;

import checkout.malga.MalgaRequestMapper;
import api.MalgaApi;
import app.datasource.CheckoutApiDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class PaymentMethodProvider implements Factory<CheckoutApiDataSource> {
    /**
     * The repository takes both the MalgaApi and the request mapper; both must be bound.
     */
    public static CheckoutApiDataSource provideMalgaDataSource(RepositoryModule instance, MalgaApi malgaApi, MalgaRequestMapper malgaRequestMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideMalgaRepository(malgaApi, malgaRequestMapper));
    }
}
