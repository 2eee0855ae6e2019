/*
 * Supplies the basket5 BasketRepository by forwarding the CheckoutApi, the cart and checkout API
 * clients, the basket countdown and the basket mapper to RepositoryModule2.provideBasketRepository
 * in parameter order; a null result makes Preconditions throw a NullPointerException.
 */
package app.di2;

import app.basket.mapper.BasketMapper;
import countdown.BasketCountDown;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;
import app.basket5.BasketRepository;
import app.vtex.api.VtexCartApi;
import app.vtex.api.VtexCheckoutApi;

public abstract class ProvideRequestFactory implements Factory {

    public static final BasketRepository provide(RepositoryModule2 module, CheckoutApi checkoutApi, VtexCartApi vtexCartApi, VtexCheckoutApi vtexCheckoutApi, BasketCountDown basketCountDown, BasketMapper basketMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideBasketRepository(checkoutApi, vtexCartApi, vtexCheckoutApi, basketCountDown, basketMapper));
    }
}
