package app.di3;

import api.AddressApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class AddressApiProvider implements Factory<AddressApi> {
    /**
     * Builds the AddressApi through createBannerService.
     */
    public static AddressApi provideAddressApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createBannerService(retrofit));
    }
}
