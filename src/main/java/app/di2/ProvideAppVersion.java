/*
 * Returns TrackingModule.getEnvironmentName() as the provided String, throwing if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideAppVersion implements Factory {

    public static final String provide(TrackingModule module) {
        return Preconditions.checkNotNullFromProvides(module.getEnvironmentName());
    }
}
