/*
 * Returns the OrdersFrontCommonService that RepositoryModule.provideFrontCommonDataSource builds
 * from an OrdersFrontApi, the type MediaApiProvider creates; MerchantApiProvider consumes this
 * service, and null raises NullPointerException.
 */
package app.di3;

import app.orders3.OrdersFrontCommonService;
import api.OrdersFrontApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class MerchantLinksProvider implements Factory<OrdersFrontCommonService> {
    /**
     * The OrdersFrontApi passed in backs the service returned.
     */
    public static OrdersFrontCommonService provideOrdersFrontCommonService(RepositoryModule instance, OrdersFrontApi frontApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideFrontCommonDataSource(frontApi));
    }
}
