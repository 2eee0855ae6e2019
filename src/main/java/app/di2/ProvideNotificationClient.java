package app.di2;

import basket.BasketLocalRepository;
import datasource.VouchersAndPromosDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.ShowcaseMapper;
import preferences.CheckoutApi;
import preferences.LocalListStore;

public abstract class ProvideNotificationClient implements Factory {

    /**
     * Forwards the summary data source, list store, basket repository, checkout API and showcase
     * mapper in order. The resulting BasketLocalRepository must be non-null.
     */
    public static final BasketLocalRepository provide(RepositoryModule2 module, VouchersAndPromosDataSource basketSummaryDataSource, LocalListStore localListStore, app.basket.checkout.BasketRepository basketRepository, CheckoutApi checkoutApi, ShowcaseMapper showcaseMapper) {
        BasketLocalRepository provideLocalBasketSummaryRepository = module.provideLocalBasketSummaryRepository(basketSummaryDataSource, localListStore, basketRepository, checkoutApi, showcaseMapper);
        return (BasketLocalRepository) Preconditions.checkNotNullFromProvides(provideLocalBasketSummaryRepository);
    }
}
