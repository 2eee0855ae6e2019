package app.di2;

import auth.SessionTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideScheduler implements Factory {

    /**
     * Returns the module's SessionTracker after a non-null check.
     */
    public static final SessionTracker provide(CoreModule2 module) {
        SessionTracker provideSessionTracker = module.provideSessionTracker();
        return (SessionTracker) Preconditions.checkNotNullFromProvides(provideSessionTracker);
    }
}
