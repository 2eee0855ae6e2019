/*
 * Supplies an OkHttpClient.Builder that HttpClientFactory.createClientBuilder assembles from the
 * user agent, request header, Chucker, logging and auto-login interceptors together with the
 * cookie storage and the OkHttp Cache. A null builder raises NullPointerException, and since the
 * method is static and keeps nothing, every call asks the factory afresh.
 */
package app.di3;

import app.auth.CookieStorage;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import app.network.interceptor.AutoLoginInterceptor;
import app.network.interceptor.RequestHeadersInterceptor;
import app.network.interceptor.UserAgentInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public abstract class ClientBuilderProvider implements Factory<OkHttpClient.Builder> {
    /**
     * Passes all seven inputs to createClientBuilder in the same order they are declared.
     */
    public static OkHttpClient.Builder provideClientBuilder(HttpClientFactory instance, UserAgentInterceptor userAgentInterceptor, RequestHeadersInterceptor headersInterceptor, ChuckerInterceptor chuckerInterceptor, HttpLoggingInterceptor loggingInterceptor, AutoLoginInterceptor autoLoginInterceptor, CookieStorage cookieStorage, Cache cache) {
        return Preconditions.checkNotNullFromProvides(instance.createClientBuilder(userAgentInterceptor, headersInterceptor, chuckerInterceptor, loggingInterceptor, autoLoginInterceptor, cookieStorage, cache));
    }
}
