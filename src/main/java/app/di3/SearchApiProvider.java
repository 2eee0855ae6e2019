/*
 * Binds a CatalogApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createCatalogApi returns null; the provider keeps no state.
 */
package app.di3;

import app.remote.api.CatalogApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class SearchApiProvider implements Factory<CatalogApi> {
    /**
     * Builds the CatalogApi through createCatalogApi.
     */
    public static CatalogApi provideCatalogApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createCatalogApi(retrofit));
    }
}
