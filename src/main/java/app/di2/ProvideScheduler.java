package app.di2;

import app.auth.CookieStorage;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideScheduler implements Factory {

    /**
     * Returns the module's CookieStorage after a non-null check.
     */
    public static final CookieStorage provide(CoreModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionTracker());
    }
}
