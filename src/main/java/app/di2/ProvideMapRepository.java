package app.di2;

import api.ShareApi;
import app.auth.StateHolder;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import alrotra.AlroTraUrlBuilder;
import datasource.SizeBayService;

public abstract class ProvideMapRepository implements Factory {

    /**
     * Builds the ShareApi from the AlroTra gateway, URL builder, auth token provider and
     * dispatcher. A null result fails the check.
     */
    public static final ShareApi provide(RepositoryModule module, SizeBayService service, AlroTraUrlBuilder urlBuilder, StateHolder authProvider, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAlroTraRepository(service, urlBuilder, authProvider, mainDispatcher));
    }
}
