/*
 * Binds a TorrotiaApi to the supplied Retrofit via createTorrotiaApi, a different factory method
 * from the createRawTorrotiaApi that FilterApiProvider uses; a null api raises
 * NullPointerException.
 */
package app.di3;

import app.remote.api.TorrotiaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class NotificationApiProvider implements Factory<TorrotiaApi> {
    /**
     * Builds the TorrotiaApi through createTorrotiaApi.
     */
    public static TorrotiaApi provideTorrotiaApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createTorrotiaApi(retrofit));
    }
}
