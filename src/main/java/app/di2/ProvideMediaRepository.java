package app.di2;

import api.ConfigApi;
import inject.NullChecks;
import inject.ProvisionFactory;
import resources.ResourceProvider;

public abstract class ProvideMediaRepository implements ProvisionFactory {

    /**
     * Builds the ConfigApi from the resource provider and fails if the module returns null.
     */
    public static final ConfigApi provide(RepositoryModule module, ResourceProvider resourceProvider) {
        ConfigApi provideAppRepository = module.provideAppRepository(resourceProvider);
        return (ConfigApi) NullChecks.checkNotNull(provideAppRepository);
    }
}
