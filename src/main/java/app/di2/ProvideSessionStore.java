package app.di2;

import api.ContractApi;
import app.basket.mapper.BasketMapper2;
import countdown.BasketCountDown;
import app.datasource.BasketDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;

public abstract class ProvideSessionStore implements Factory {

    /**
     * Forwards the checkout API, basket data source, contract API, mapper and countdown to
     * provideCartRepository unchanged. The app.basket.checkout.BasketRepository returned must not be null.
     */
    public static final app.basket.checkout.BasketRepository provide(RepositoryModule2 module, CheckoutApi checkoutApi, BasketDataSource basketDataSource, ContractApi contractApi, BasketMapper2 basketMapper, BasketCountDown basketCountDown) {
        return Preconditions.checkNotNullFromProvides(module.provideCartRepository(checkoutApi, basketDataSource, contractApi, basketMapper, basketCountDown));
    }
}
