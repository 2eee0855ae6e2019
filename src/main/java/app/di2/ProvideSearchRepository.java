package app.di2;

import api.AddressApi;
import datasource.SearchApiDataSource;
import dispatch.MainDispatcher;
import inject.NullChecks;
import inject.ProvisionFactory;
import mappers.CatalogMapper;
import preferences.ListApi;

public abstract class ProvideSearchRepository implements ProvisionFactory {

    /**
     * Gives the search data source, list API, catalog mapper and dispatcher to
     * provideCatalogRepository. The returned AddressApi must not be null.
     */
    public static final AddressApi provide(RepositoryModule module, SearchApiDataSource searchApiDataSource, ListApi listApi, CatalogMapper catalogMapper, MainDispatcher mainDispatcher) {
        AddressApi provideCatalogRepository = module.provideCatalogRepository(searchApiDataSource, listApi, catalogMapper, mainDispatcher);
        return (AddressApi) NullChecks.checkNotNull(provideCatalogRepository);
    }
}
