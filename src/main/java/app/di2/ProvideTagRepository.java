package app.di2;

import api.PingApi;
import app.data.JwtDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideTagRepository implements Factory {

    /**
     * Builds the PingApi from the JWT data source and dispatcher, and rejects a null result.
     */
    public static final PingApi provide(RepositoryModule module, JwtDataSource jwtDataSource, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideJwtRepository(jwtDataSource, mainDispatcher));
    }
}
