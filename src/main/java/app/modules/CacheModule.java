/*
 * Dagger provider that returns ClientModule.createCache's PushStateUpdater and throws if that
 * result is null.
 */
package app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notifications.PushStateUpdater;

public abstract class CacheModule implements Factory {
    public static PushStateUpdater provideCache(ClientModule clientModule) {
        return Preconditions.checkNotNullFromProvides(clientModule.createCache());
    }
}
