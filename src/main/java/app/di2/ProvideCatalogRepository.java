package app.di2;

import api.CatalogApi;
import app.basket.mapper.BasketDomainMapper;
import countdown.BasketCountDown;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;
import app.basket5.BasketRepository;

public abstract class ProvideCatalogRepository implements Factory {

    /**
     * Forwards the checkout API, both basket repositories, the countdown, the domain mapper and
     * the dispatcher in order. The CatalogApi returned must be non-null.
     */
    public static final CatalogApi provide(RepositoryModule module, CheckoutApi checkoutApi, app.basket.checkout.BasketRepository basketRepository, BasketRepository shippingApi, BasketCountDown basketCountDown, BasketDomainMapper basketDomainMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideBasketRepository(checkoutApi, basketRepository, shippingApi, basketCountDown, basketDomainMapper, mainDispatcher));
    }
}
