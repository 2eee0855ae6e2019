package app.di3;

import api.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ProfileApiProvider implements Factory<ProfileApi> {
    /**
     * Builds the ProfileApi through createNoticeService.
     */
    public static ProfileApi provideProfileApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createNoticeService(retrofit));
    }
}
