/*
 * Builds a Retrofit by passing the endpoint config, base client builder and converter factory, in
 * that order, to NetworkModule.provideRetrofit; a null Retrofit raises NullPointerException.
 */
package app.di3;

import app.auth.EndpointConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class InterceptorsProvider implements Factory<Retrofit> {
    public static Retrofit provideRetrofit(NetworkModule instance, EndpointConfig endpoints, OkHttpClient.Builder baseClient, Converter.Factory converterFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(endpoints, baseClient, converterFactory));
    }
}
