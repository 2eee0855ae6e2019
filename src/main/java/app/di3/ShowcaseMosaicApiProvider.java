/*
 * Static provider that has the given RetrofitServiceFactory build the ShowcaseMosaicApi from the
 * Retrofit instance it receives.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import showcase.ShowcaseMosaicApi;

@SuppressWarnings("all")
public abstract class ShowcaseMosaicApiProvider implements Factory<ShowcaseMosaicApi> {
    /**
     * Builds the ShowcaseMosaicApi (the showcase mosaic service) through createShowcaseMosaicApi.
     */
    public static ShowcaseMosaicApi provideShowcaseMosaicApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException rather than handing null
        // to the consumer.
        return Preconditions.checkNotNullFromProvides(instance.createShowcaseMosaicApi(retrofit));
    }
}
