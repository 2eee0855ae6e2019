package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideAppVersion implements ProvisionFactory {

    /**
     * Returns the module's environment name string, and fails if it is null.
     */
    public static final String provide(TrackingModule module) {
        String environmentName = module.getEnvironmentName();
        return (String) NullChecks.checkNotNull(environmentName);
    }
}
