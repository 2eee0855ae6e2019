/*
 * Binds a NotificationsApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createNotificationsApi returns null; nothing is cached.
 */
package app.di3;

import app.api.NotificationsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class WishApiProvider implements Factory<NotificationsApi> {
    /**
     * Builds the NotificationsApi through createNotificationsApi.
     */
    public static NotificationsApi provideNotificationsApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createNotificationsApi(retrofit));
    }
}
