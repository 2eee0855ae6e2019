package app.di2;

import api.PingApi;
import app.data.JwtDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideTagRepository implements Factory {

    /**
     * Builds the PingApi from the tag data source and dispatcher, and rejects a null result.
     */
    public static final PingApi provide(RepositoryModule module, JwtDataSource tagApiDataSource, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideCacheRepository(tagApiDataSource, mainDispatcher));
    }
}
