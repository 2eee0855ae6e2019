package app.di3;

import app.remote.api.ReturnsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ReturnsApiProvider implements Factory<ReturnsApi> {
    /**
     * Builds the ReturnsApi through createImageService.
     */
    public static ReturnsApi provideReturnsApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createImageService(retrofit));
    }
}
