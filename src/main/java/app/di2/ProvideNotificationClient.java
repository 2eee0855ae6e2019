/*
 * Supplies the VoucherRepository by passing the vouchers-and-promos data source, local list store,
 * checkout BasketRepository, checkout API and showcase mapper, in that order, to
 * RepositoryModule2.provideLocalBasketSummaryRepository; Preconditions throws a
 * NullPointerException on a null result.
 */
package app.di2;

import app.basket.VoucherRepository;
import datasource.VouchersAndPromosDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.ShowcaseMapper;
import preferences.CheckoutApi;
import preferences.LocalListStore;

public abstract class ProvideNotificationClient implements Factory {

    public static final VoucherRepository provide(RepositoryModule2 module, VouchersAndPromosDataSource basketSummaryDataSource, LocalListStore localListStore, app.basket.checkout.BasketRepository basketRepository, CheckoutApi checkoutApi, ShowcaseMapper showcaseMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalBasketSummaryRepository(basketSummaryDataSource, localListStore, basketRepository, checkoutApi, showcaseMapper));
    }
}
