package app.di2;

import api.ContractApi;
import app.basket.mapper.BasketMapper2;
import checkoutbasket.CheckoutBasketRepository;
import countdown.BasketCountDown;
import app.datasource.BasketDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;

public abstract class ProvideSessionStore implements Factory {

    /**
     * Forwards the checkout API, basket data source, contract API, mapper and countdown to
     * provideCartRepository unchanged. The CheckoutBasketRepository returned must not be null.
     */
    public static final CheckoutBasketRepository provide(RepositoryModule2 module, CheckoutApi checkoutApi, BasketDataSource index, ContractApi memberCardApi, BasketMapper2 basketApiDataSource, BasketCountDown basketBoostMapper) {
        CheckoutBasketRepository provideCartRepository = module.provideCartRepository(checkoutApi, index, memberCardApi, basketApiDataSource, basketBoostMapper);
        return (CheckoutBasketRepository) Preconditions.checkNotNullFromProvides(provideCartRepository);
    }
}
