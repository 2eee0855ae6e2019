/*
 * Returns the OrdersSelfCareService that RepositoryModule.provideGatewayDataSource builds from an
 * OrdersSelfCareApi, the type GiftCardApiProvider creates; MerchantApiProvider consumes this
 * service, and null raises NullPointerException.
 */
package app.di3;

import app.orders3.OrdersSelfCareService;
import api.OrdersSelfCareApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class StoreApiProvider implements Factory<OrdersSelfCareService> {
    /**
     * The OrdersSelfCareApi passed in backs the service returned.
     */
    public static OrdersSelfCareService provideOrdersSelfCareService(RepositoryModule instance, OrdersSelfCareApi gatewayApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideGatewayDataSource(gatewayApi));
    }
}
