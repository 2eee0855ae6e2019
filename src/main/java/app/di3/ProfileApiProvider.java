package app.di3;

import app.auth.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ProfileApiProvider implements Factory<AuthApi> {
    /**
     * Builds the AuthApi through createNoticeService.
     */
    public static AuthApi provideProfileApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createNoticeService(retrofit));
    }
}
