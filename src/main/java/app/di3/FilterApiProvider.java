/*
 * Binds a TorrotiaApi to the supplied Retrofit via createRawTorrotiaApi; NotificationApiProvider
 * yields the same type through createTorrotiaApi, and a null api raises NullPointerException.
 */
package app.di3;

import app.remote.api.TorrotiaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class FilterApiProvider implements Factory<TorrotiaApi> {
    /**
     * Builds the TorrotiaApi through createRawTorrotiaApi.
     */
    public static TorrotiaApi provideRawTorrotiaApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createRawTorrotiaApi(retrofit));
    }
}
