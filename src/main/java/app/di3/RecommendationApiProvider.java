package app.di3;

import app.remote.api.RecommendationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class RecommendationApiProvider implements Factory<RecommendationApi> {
    /**
     * Builds the RecommendationApi through createEventService.
     */
    public static RecommendationApi provideRecommendationApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createEventService(retrofit));
    }
}
