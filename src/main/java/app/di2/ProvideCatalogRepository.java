package app.di2;

import api.BasketApi;
import app.basket.mapper.BasketDomainMapper;
import checkoutbasket.CheckoutBasketRepository;
import countdown.BasketCountDown;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;
import shopping.BasketRepository;

public abstract class ProvideCatalogRepository implements Factory {

    /**
     * Forwards the checkout API, both basket repositories, the countdown, the domain mapper and
     * the dispatcher in order. The BasketApi returned must be non-null.
     */
    public static final BasketApi provide(RepositoryModule module, CheckoutApi checkoutApi, CheckoutBasketRepository basketRepository, BasketRepository shippingApi, BasketCountDown basketCountDown, BasketDomainMapper basketDomainMapper, MainDispatcher mainDispatcher) {
        BasketApi provideBasketRepository = module.provideBasketRepository(checkoutApi, basketRepository, shippingApi, basketCountDown, basketDomainMapper, mainDispatcher);
        return (BasketApi) Preconditions.checkNotNullFromProvides(provideBasketRepository);
    }
}
