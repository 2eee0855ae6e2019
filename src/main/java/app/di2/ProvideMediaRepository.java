/*
 * Builds the ConfigApi from the ResourceProvider via RepositoryModule.provideSettingsRepository,
 * throwing a NullPointerException if the module returns null.
 */
package app.di2;

import api.ConfigApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import resources.ResourceProvider;

public abstract class ProvideMediaRepository implements Factory {

    public static final ConfigApi provide(RepositoryModule module, ResourceProvider resourceProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(resourceProvider));
    }
}
