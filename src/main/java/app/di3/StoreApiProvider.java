package app.di3;

import app.orders.api.GiftCardApi;
import app.orders3.OrdersSelfCareService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class StoreApiProvider implements Factory<OrdersSelfCareService> {
    /**
     * The GiftCardApi passed in backs the service returned.
     */
    public static OrdersSelfCareService provideStoreApi(RepositoryModule instance, GiftCardApi gatewayApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideGatewayDataSource(gatewayApi));
    }
}
