/*
 * Binds a MenuApi to the supplied Retrofit via RetrofitServiceFactory; TrackingApiProvider wraps
 * that type in a MenuDataSource, and null raises NullPointerException.
 */
package app.di3;

import app.api.MenuApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class WalletApiProvider implements Factory<MenuApi> {
    /**
     * Builds the MenuApi through createMenuApi.
     */
    public static MenuApi provideMenuApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createMenuApi(retrofit));
    }
}
