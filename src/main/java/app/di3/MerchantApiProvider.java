/*
 * Joins three order services into one OrdersDataSource through
 * RepositoryModule.provideOrdersRepository, passing them in this order: the
 * OrdersFrontCommonService, OrderReturnRepository and OrdersSelfCareService types that
 * MerchantLinksProvider, SellerApiProvider and StoreApiProvider return. A null result raises
 * NullPointerException.
 */
package app.di3;

import app.orders3.OrderReturnRepository;
import app.orders3.OrdersFrontCommonService;
import app.orders3.OrdersSelfCareService;
import app.datasource.OrdersDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class MerchantApiProvider implements Factory<OrdersDataSource> {
    public static OrdersDataSource provideOrdersDataSource(RepositoryModule instance, OrdersFrontCommonService frontCommonService, OrderReturnRepository orderReturnRepository, OrdersSelfCareService selfCareService) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrdersRepository(frontCommonService, orderReturnRepository, selfCareService));
    }
}
