/*
 * Supplies the ProfileApi by passing the Mgm data source, Mgm mapper and main dispatcher to
 * RepositoryModule.provideMgmRepository; a null return makes Preconditions throw a
 * NullPointerException.
 */
package app.di2;

import api.ProfileApi;
import app.data.MgmApiDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.MgmMapper;

public abstract class ProvideProductRepository implements Factory {

    public static final ProfileApi provide(RepositoryModule module, MgmApiDataSource mgmApiDataSource, MgmMapper mgmMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideMgmRepository(mgmApiDataSource, mgmMapper, mainDispatcher));
    }
}
