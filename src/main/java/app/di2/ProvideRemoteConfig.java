package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideRemoteConfig implements Factory {

    /**
     * Returns the module's remote config object, which must not be null.
     */
    public static final com.google.firebase.remoteconfig.a_2 provide(CoreModule module) {
        com.google.firebase.remoteconfig.a_2 remoteConfig = module.getRemoteConfig();
        return (com.google.firebase.remoteconfig.a_2) Preconditions.checkNotNullFromProvides(remoteConfig);
    }
}
