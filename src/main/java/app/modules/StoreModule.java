/*
 * Dagger provider that returns ClientModule.createStore's OrdersFeatureStore and throws if it is
 * null.
 */
package app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import domain.OrdersFeatureStore;

public abstract class StoreModule implements Factory {
    public static OrdersFeatureStore provideStore(ClientModule clientModule) {
        return Preconditions.checkNotNullFromProvides(clientModule.createStore());
    }
}
