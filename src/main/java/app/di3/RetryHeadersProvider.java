/*
 * Builds a Retrofit by passing the endpoints, base builder, converter factory and a
 * TenantHeadersInterceptor, in that order, to NetworkModule.provideAlroTraRetrofit. A null result
 * raises NullPointerException, and since the provider keeps no state, each call asks the module
 * again.
 */
package app.di3;

import app.auth.EndpointConfig;
import app.network.interceptor.TenantHeadersInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class RetryHeadersProvider implements Factory<Retrofit> {
    public static Retrofit provideAlroTraRetrofit(NetworkModule instance, EndpointConfig endpoints, OkHttpClient.Builder baseBuilder, Converter.Factory converterFactory, TenantHeadersInterceptor alroTraJwtInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideAlroTraRetrofit(endpoints, baseBuilder, converterFactory, alroTraJwtInterceptor));
    }
}
