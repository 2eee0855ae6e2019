/*
 * Builds an OkHttpClient by handing a base builder, a CookieInterceptor and an
 * AutoLoginInterceptor to HttpClientFactory.buildSessionClient. HttpClientProvider shares the
 * builder and auto-login inputs but calls buildClient instead. A null client raises
 * NullPointerException.
 */
package app.di3;

import app.network.interceptor.AutoLoginInterceptor;
import app.network.interceptor.CookieInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public abstract class OkHttpClientProvider implements Factory<OkHttpClient> {
    public static OkHttpClient provideOkHttpClient(HttpClientFactory instance, OkHttpClient.Builder baseBuilder, CookieInterceptor cookieInterceptor, AutoLoginInterceptor autoLoginInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.buildSessionClient(baseBuilder, cookieInterceptor, autoLoginInterceptor));
    }
}
