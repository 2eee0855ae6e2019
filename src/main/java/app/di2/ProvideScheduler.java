package app.di2;

import auth.SessionTracker;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideScheduler implements ProvisionFactory {

    /**
     * Returns the module's SessionTracker after a non-null check.
     */
    public static final SessionTracker provide(CoreModule2 module) {
        SessionTracker provideSessionTracker = module.provideSessionTracker();
        return (SessionTracker) NullChecks.checkNotNull(provideSessionTracker);
    }
}
