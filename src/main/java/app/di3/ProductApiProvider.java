/*
 * Returns the JwtDataSource that RepositoryModule.provideJwtRepository builds, raising a null as
 * NullPointerException; its JwtApi input is the type BrandApiProvider creates.
 */
package app.di3;

import app.api.JwtApi;
import app.data.JwtDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class ProductApiProvider implements Factory<JwtDataSource> {
    /**
     * The JwtApi passed in backs the data source returned.
     */
    public static JwtDataSource provideJwtDataSource(RepositoryModule instance, JwtApi jwtApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideJwtRepository(jwtApi));
    }
}
