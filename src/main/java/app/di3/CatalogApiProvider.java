/*
 * Binds a PremiumApi to the supplied Retrofit via RetrofitServiceFactory; FeedApiProvider consumes
 * that api type, and a null api raises NullPointerException.
 */
package app.di3;

import app.api.PremiumApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class CatalogApiProvider implements Factory<PremiumApi> {
    /**
     * Builds the PremiumApi through createPremiumApi.
     */
    public static PremiumApi providePremiumApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createPremiumApi(retrofit));
    }
}
