package app.di2;

import api.BasketApi;
import app.basket.mapper.BasketDomainMapper;
import checkoutbasket.CheckoutBasketRepository;
import countdown.BasketCountDown;
import dispatch.MainDispatcher;
import inject.NullChecks;
import inject.ProvisionFactory;
import preferences.CheckoutApi;
import shopping.BasketRepository;

public abstract class ProvideCatalogRepository implements ProvisionFactory {

    /**
     * Forwards the checkout API, both basket repositories, the countdown, the domain mapper and
     * the dispatcher in order. The BasketApi returned must be non-null.
     */
    public static final BasketApi provide(RepositoryModule module, CheckoutApi checkoutApi, CheckoutBasketRepository basketRepository, BasketRepository shippingApi, BasketCountDown basketCountDown, BasketDomainMapper basketDomainMapper, MainDispatcher mainDispatcher) {
        BasketApi provideBasketRepository = module.provideBasketRepository(checkoutApi, basketRepository, shippingApi, basketCountDown, basketDomainMapper, mainDispatcher);
        return (BasketApi) NullChecks.checkNotNull(provideBasketRepository);
    }
}
