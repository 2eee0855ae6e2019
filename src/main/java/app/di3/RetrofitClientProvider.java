/*
 * Yields an OkHttpClient from only the Chucker and logging interceptors; unlike HttpClientProvider
 * and OkHttpClientProvider it takes no base builder, and a null client raises
 * NullPointerException.
 */
package app.di3;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public abstract class RetrofitClientProvider implements Factory<OkHttpClient> {
    /**
     * Builds a client from the Chucker and logging interceptors through buildDebugClient.
     */
    public static OkHttpClient provideDebugClient(HttpClientFactory instance, ChuckerInterceptor chuckerInterceptor, HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.buildDebugClient(chuckerInterceptor, loggingInterceptor));
    }
}
