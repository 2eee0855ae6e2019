package app.di2;

import app.torrotia.repository.TorrotiaProductRepository;
import app.catalog.mapper.FilterMapper;
import app.catalog.mapper.ProductMapper;
import inject.NullChecks;
import inject.ProvisionFactory;
import promo.PromoSource;

public abstract class ProvideCacheLayer implements ProvisionFactory {

    /**
     * Builds the TorrotiaProductRepository from the promo source and the filter and product
     * mappers. The module must not return null.
     */
    public static final TorrotiaProductRepository provide(RepositoryModule2 module, PromoSource promoLocalApiDataSource, FilterMapper filterMapper, ProductMapper productMapper) {
        TorrotiaProductRepository provideNewProductRepository = module.provideNewProductRepository(promoLocalApiDataSource, filterMapper, productMapper);
        return (TorrotiaProductRepository) NullChecks.checkNotNull(provideNewProductRepository);
    }
}
