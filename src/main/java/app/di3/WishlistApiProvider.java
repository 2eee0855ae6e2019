package app.di3;

import app.remote.api.WishlistApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class WishlistApiProvider implements Factory<WishlistApi> {
    /**
     * Builds the WishlistApi through createAccountService.
     */
    public static WishlistApi provideWishlistApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createAccountService(retrofit));
    }
}
