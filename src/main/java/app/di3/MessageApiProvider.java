/*
 * Binds an SmsValidationApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createSmsValidationApi returns null; the provider keeps no state
 * between calls.
 */
package app.di3;

import api.SmsValidationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class MessageApiProvider implements Factory<SmsValidationApi> {
    /**
     * Builds the SmsValidationApi through createSmsValidationApi.
     */
    public static SmsValidationApi provideSmsValidationApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createSmsValidationApi(retrofit));
    }
}
