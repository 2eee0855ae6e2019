/*
 * Builds a Retrofit by handing the endpoint config, a base OkHttpClient.Builder and a
 * Converter.Factory to NetworkModule.provideClientRetrofit in that order; a null Retrofit raises
 * NullPointerException.
 */
package app.di3;

import app.auth.EndpointConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class AuthInterceptorProvider implements Factory<Retrofit> {
    public static Retrofit provideClientRetrofit(NetworkModule instance, EndpointConfig endpoints, OkHttpClient.Builder baseBuilder, Converter.Factory converterFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideClientRetrofit(endpoints, baseBuilder, converterFactory));
    }
}
