/*
 * Asks RetrofitServiceFactory for a BannerApi built on the supplied Retrofit; a null from
 * createBannerApi is turned into a NullPointerException rather than passed along.
 */
package app.di3;

import app.api.BannerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class AddressApiProvider implements Factory<BannerApi> {
    /**
     * Builds the BannerApi through createBannerApi.
     */
    public static BannerApi provideBannerApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createBannerApi(retrofit));
    }
}
