package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideRemoteConfig implements ProvisionFactory {

    /**
     * Returns the module's remote config object, which must not be null.
     */
    public static final com.google.firebase.remoteconfig.a_2 provide(CoreModule module) {
        com.google.firebase.remoteconfig.a_2 remoteConfig = module.getRemoteConfig();
        return (com.google.firebase.remoteconfig.a_2) NullChecks.checkNotNull(remoteConfig);
    }
}
