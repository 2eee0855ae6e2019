package app.di2;

import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideClock implements Factory {

    /**
     * Returns the module's IO dispatcher as a Scheduler, which must not be null.
     */
    public static final Scheduler provide(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideIoDispatcher());
    }
}
