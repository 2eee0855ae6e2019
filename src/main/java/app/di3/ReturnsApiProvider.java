/*
 * Binds a ShowcaseApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createShowcaseApi returns null; nothing is cached.
 */
package app.di3;

import api.ShowcaseApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ReturnsApiProvider implements Factory<ShowcaseApi> {
    /**
     * Builds the ShowcaseApi through createShowcaseApi.
     */
    public static ShowcaseApi provideShowcaseApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createShowcaseApi(retrofit));
    }
}
