package app.di3;

import app.remote.api.SearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class SearchApiProvider implements Factory<SearchApi> {
    /**
     * Builds the SearchApi through createPaymentService.
     */
    public static SearchApi provideSearchApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createPaymentService(retrofit));
    }
}
