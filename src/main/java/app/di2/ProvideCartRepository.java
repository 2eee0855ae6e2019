/*
 * Builds the TokenApi from the clock API, orders feature store, contract API and main dispatcher
 * via the module's provideTorrotiaFeatureRepository; Preconditions throws a NullPointerException
 * if the module hands back null.
 */
package app.di2;

import api.ContractApi;
import api.TokenApi;
import domain.OrdersFeatureStore;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.vtex.api.VtexClockApi;

public abstract class ProvideCartRepository implements Factory {

    public static final TokenApi provide(RepositoryModule module, VtexClockApi vtexClockApi, OrdersFeatureStore ordersFeatureStore, ContractApi contractApi, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideTorrotiaFeatureRepository(vtexClockApi, ordersFeatureStore, contractApi, mainDispatcher));
    }
}
