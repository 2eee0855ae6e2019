/*
 * Builds a Retrofit by passing the endpoints, a VtexAuthInterceptor, a base builder and a
 * converter factory, in that order, to NetworkModule.provideVtexRetrofit. The interceptor is the
 * type CheckoutApiProvider builds from the credentials, and a null result raises
 * NullPointerException.
 */
package app.di3;

import app.auth.EndpointConfig;
import app.network.interceptor.VtexAuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class TimeoutHeadersProvider implements Factory<Retrofit> {
    public static Retrofit provideVtexRetrofit(NetworkModule instance, EndpointConfig endpoints, VtexAuthInterceptor vtexAuthInterceptor, OkHttpClient.Builder baseBuilder, Converter.Factory converterFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideVtexRetrofit(endpoints, vtexAuthInterceptor, baseBuilder, converterFactory));
    }
}
