package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import alrotra.AlroTraUrlBuilder;

public abstract class ProvideEpService implements Factory {

    /**
     * Returns the module's AlroTraUrlBuilder after a non-null check.
     */
    public static final AlroTraUrlBuilder provide(CoreModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideAlroTraUrlBuilder());
    }
}
