/*
 * Returns the FirebaseRemoteConfig from CoreModule.getRemoteConfig(), and Preconditions throws a
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideRemoteConfig implements Factory {

    public static final com.google.firebase.remoteconfig.FirebaseRemoteConfig provide(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.getRemoteConfig());
    }
}
