package app.di3;

import app.api.WalletApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class WalletApiProvider implements Factory<WalletApi> {
    /**
     * Builds the WalletApi through createFeedService.
     */
    public static WalletApi provideWalletApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createFeedService(retrofit));
    }
}
