/*
 * Builds an OkHttpClient by handing a base builder, a ResponseNormalizingInterceptor and an
 * AutoLoginInterceptor to HttpClientFactory.buildClient; OkHttpClientProvider does the same with a
 * CookieInterceptor through buildSessionClient. A null client raises NullPointerException.
 */
package app.di3;

import app.network.interceptor.AutoLoginInterceptor;
import app.network.interceptor.ResponseNormalizingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public abstract class HttpClientProvider implements Factory<OkHttpClient> {
    public static OkHttpClient provideHttpClient(HttpClientFactory instance, OkHttpClient.Builder baseBuilder, ResponseNormalizingInterceptor normalizingInterceptor, AutoLoginInterceptor autoLoginInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.buildClient(baseBuilder, normalizingInterceptor, autoLoginInterceptor));
    }
}
