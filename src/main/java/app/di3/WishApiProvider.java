package app.di3;

import app.remote.api.WishApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class WishApiProvider implements Factory<WishApi> {
    /**
     * Builds the WishApi through createInboxService.
     */
    public static WishApi provideWishApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createInboxService(retrofit));
    }
}
