package app.di3;

import app.legacy.api.MessageApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class MessageApiProvider implements Factory<MessageApi> {
    /**
     * Builds the MessageApi through createJobService.
     */
    public static MessageApi provideMessageApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createJobService(retrofit));
    }
}
