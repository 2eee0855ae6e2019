package app.di2;

import execution.ExecutionContext;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideClock implements ProvisionFactory {

    /**
     * Returns the module's IO dispatcher as an ExecutionContext, which must not be null.
     */
    public static final ExecutionContext provide(CoreModule module) {
        ExecutionContext provideIoDispatcher = module.provideIoDispatcher();
        return (ExecutionContext) NullChecks.checkNotNull(provideIoDispatcher);
    }
}
