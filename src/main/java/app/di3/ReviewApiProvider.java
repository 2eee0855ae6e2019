package app.di3;

import api.ReviewApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ReviewApiProvider implements Factory<ReviewApi> {
    /**
     * Builds the ReviewApi through createDeviceService.
     */
    public static ReviewApi provideReviewApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createDeviceService(retrofit));
    }
}
