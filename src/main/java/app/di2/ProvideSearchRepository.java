package app.di2;

import api.AddressApi;
import app.data.FavoritesDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.FavoriteBrandMapper;
import preferences.ListApi;

public abstract class ProvideSearchRepository implements Factory {

    /**
     * Gives the search data source, list API, catalog mapper and dispatcher to
     * provideCatalogRepository. The returned AddressApi must not be null.
     */
    public static final AddressApi provide(RepositoryModule module, FavoritesDataSource searchApiDataSource, ListApi listApi, FavoriteBrandMapper catalogMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideCatalogRepository(searchApiDataSource, listApi, catalogMapper, mainDispatcher));
    }
}
