package app.di2;

import app.torrotia.repository.TorrotiaProductRepository;
import app.catalog.mapper.FilterMapper;
import app.catalog.mapper.ProductMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import datasource.PromoSource;

public abstract class ProvideCacheLayer implements Factory {

    /**
     * Builds the TorrotiaProductRepository from the promo source and the filter and product
     * mappers. The module must not return null.
     */
    public static final TorrotiaProductRepository provide(RepositoryModule2 module, PromoSource promoLocalApiDataSource, FilterMapper filterMapper, ProductMapper productMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideNewProductRepository(promoLocalApiDataSource, filterMapper, productMapper));
    }
}
