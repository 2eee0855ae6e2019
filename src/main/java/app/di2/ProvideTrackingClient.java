package app.di2;

import api.ContractApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.payment.repository.CheckoutUseCase;
import app.checkout.mapper.VtexPaymentMapper;
import preferences.CheckoutApi;
import preferences.ProductApi;
import app.basket5.BasketRepository;
import app.vtex.api.VtexCheckoutApi;

public abstract class ProvideTrackingClient implements Factory {

    /**
     * Passes the six APIs and mappers to provideCheckoutUseCase in declaration order. The result
     * is checked as non-null before it is returned.
     */
    public static final CheckoutUseCase provide(RepositoryModule2 module, ProductApi productApi, ContractApi contractApi, CheckoutApi checkoutApi, BasketRepository basketRepository, VtexCheckoutApi vtexCheckoutApi, VtexPaymentMapper vtexPaymentMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckoutUseCase(productApi, contractApi, checkoutApi, basketRepository, vtexCheckoutApi, vtexPaymentMapper));
    }
}
