package app.di2;

import api.CartApi;
import dispatch.MainDispatcher;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.stream.StreamOperators;

public abstract class ProvideStatsRepository implements Factory {

    /**
     * Passes the stream operators, main dispatcher and IO execution context in order. The
     * CartApi returned must be non-null.
     */
    public static final CartApi provide(RepositoryModule module, StreamOperators streamOperators, MainDispatcher mainDispatcher, Scheduler scheduler) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseRepository(streamOperators, mainDispatcher, scheduler));
    }
}
