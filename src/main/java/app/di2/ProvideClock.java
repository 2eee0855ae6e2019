package app.di2;

import execution.ExecutionContext;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideClock implements Factory {

    /**
     * Returns the module's IO dispatcher as an ExecutionContext, which must not be null.
     */
    public static final ExecutionContext provide(CoreModule module) {
        ExecutionContext provideIoDispatcher = module.provideIoDispatcher();
        return (ExecutionContext) Preconditions.checkNotNullFromProvides(provideIoDispatcher);
    }
}
