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
     * Builds the base client builder from the cache, the cookie storage, the user agent
     * interceptor, the logging interceptor and the Chucker interceptor.
     */
    public static OkHttpClient.Builder provideBaseClientBuilder(HttpClientFactory instance, Cache cache, CookieStorage cookieStorage, UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor loggingInterceptor, ChuckerInterceptor chuckerInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.createBaseClientBuilder(cache, cookieStorage, userAgentInterceptor, loggingInterceptor, chuckerInterceptor));
    }
}
