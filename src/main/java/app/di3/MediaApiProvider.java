package app.di3;

import app.orders.api.MediaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class MediaApiProvider implements Factory<MediaApi> {
    /**
     * Builds the MediaApi through createWalletService.
     */
    public static MediaApi provideMediaApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createWalletService(retrofit));
    }
}
