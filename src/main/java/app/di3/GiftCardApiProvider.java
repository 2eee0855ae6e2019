package app.di3;

import app.orders.api.GiftCardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class GiftCardApiProvider implements Factory<GiftCardApi> {
    /**
     * Builds the GiftCardApi through createGiftService.
     */
    public static GiftCardApi provideGiftCardApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createGiftService(retrofit));
    }
}
