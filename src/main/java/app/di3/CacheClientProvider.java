package app.di3;

import app.auth.CookieStorage;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import app.network.interceptor.UserAgentInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public abstract class CacheClientProvider implements Factory<OkHttpClient.Builder> {
    /**
     * Builds the base client builder from the cache, the locale provider, the user agent
     * interceptor, the connection config and the settings.
     */
    public static OkHttpClient.Builder provideCacheClient(HttpClientFactory instance, Cache cache, CookieStorage cookieStorage, UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor loggingInterceptor, ChuckerInterceptor chuckerInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.createBaseClientBuilder(cache, cookieStorage, userAgentInterceptor, loggingInterceptor, chuckerInterceptor));
    }
}
