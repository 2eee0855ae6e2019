package app.di3;

import app.basket.repo.ProductRepository;
import app.legacy.api.BrandApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class ProductApiProvider implements Factory<ProductRepository> {
    /**
     * The BrandApi passed in backs the ProductRepository returned.
     */
    public static ProductRepository provideProductApi(RepositoryModule instance, BrandApi jwtApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideJwtRepository(jwtApi));
    }
}
