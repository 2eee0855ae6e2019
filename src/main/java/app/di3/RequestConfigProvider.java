/*
 * Combines an OkHttpClient and a Retrofit.Builder through NetworkModule.buildRetrofit, a separate
 * module method from the buildRetrofitWithClient that ProxyConfigProvider calls; null raises
 * NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class RequestConfigProvider implements Factory<Retrofit> {
    public static Retrofit buildRetrofit(NetworkModule instance, OkHttpClient client, Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.buildRetrofit(client, builder));
    }
}
