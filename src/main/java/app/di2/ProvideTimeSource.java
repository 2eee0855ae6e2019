package app.di2;

import app.auth.TimeProvider;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideTimeSource implements ProvisionFactory {

    /**
     * Returns the module's TimeProvider after checking it is not null.
     */
    public static final TimeProvider provide(CoreModule2 module) {
        TimeProvider provideSystemClock = module.provideSystemClock();
        return (TimeProvider) NullChecks.checkNotNull(provideSystemClock);
    }
}
