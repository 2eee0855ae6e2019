package app.di3;

import app.basket.repo.CheckoutRepository;
import checkout.malga.MalgaRequestMapper;
import api.AddressApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class PaymentMethodProvider implements Factory<CheckoutRepository> {
    /**
     * The repository takes both the AddressApi and the request mapper; both must be bound.
     */
    public static CheckoutRepository providePaymentMethod(RepositoryModule instance, AddressApi addressApi, MalgaRequestMapper malgaRequestMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideMalgaRepository(addressApi, malgaRequestMapper));
    }
}
