/*
 * Returns the OrderReturnRepository that RepositoryModule.provideSelfCareDataSource builds from an
 * OrdersApi, the type ContactApiProvider creates; null raises NullPointerException.
 */
package app.di3;

import app.orders.OrdersApi;
import app.orders3.OrderReturnRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class SellerApiProvider implements Factory<OrderReturnRepository> {
    public static OrderReturnRepository provideOrderReturnRepository(RepositoryModule instance, OrdersApi ordersApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelfCareDataSource(ordersApi));
    }
}
