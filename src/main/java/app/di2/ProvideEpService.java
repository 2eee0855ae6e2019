package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;
import alrotra.AlroTraUrlBuilder;

public abstract class ProvideEpService implements ProvisionFactory {

    /**
     * Returns the module's AlroTraUrlBuilder after a non-null check.
     */
    public static final AlroTraUrlBuilder provide(CoreModule2 module) {
        AlroTraUrlBuilder provideEpService = module.provideEpService();
        return (AlroTraUrlBuilder) NullChecks.checkNotNull(provideEpService);
    }
}
