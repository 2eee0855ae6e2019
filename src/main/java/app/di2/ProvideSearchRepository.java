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
     * Gives the favorites data source, list API, favorite brand mapper and dispatcher to
     * provideFavoritesRepository. The returned AddressApi must not be null.
     */
    public static final AddressApi provide(RepositoryModule module, FavoritesDataSource favoritesDataSource, ListApi listApi, FavoriteBrandMapper favoriteBrandMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideFavoritesRepository(favoritesDataSource, listApi, favoriteBrandMapper, mainDispatcher));
    }
}
