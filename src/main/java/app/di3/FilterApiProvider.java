package app.di3;

import app.remote.api.FilterApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class FilterApiProvider implements Factory<FilterApi> {
    /**
     * Builds the FilterApi through createQuoteService.
     */
    public static FilterApi provideFilterApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createQuoteService(retrofit));
    }
}
