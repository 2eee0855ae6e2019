package app.di3;

import preferences.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class UserApiProvider implements Factory<UserApi> {
    /**
     * Builds the UserApi through createVideoService.
     */
    public static UserApi provideUserApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createVideoService(retrofit));
    }
}
