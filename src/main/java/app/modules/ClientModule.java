/*
 * Creates the objects behind two bindings, a new PushToggle as PushStateUpdater and a new
 * OrdersFeatureCache as OrdersFeatureStore, with a fresh instance on each call.
 */
package app.modules;

import app.orders2.OrdersFeatureCache;
import app.push.PushToggle;
import domain.OrdersFeatureStore;
import notifications.PushStateUpdater;

public final class ClientModule {
    public final PushStateUpdater createCache() {
        return new PushToggle();
    }

    public final OrdersFeatureStore createStore() {
        return new OrdersFeatureCache();
    }
}
