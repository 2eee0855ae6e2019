/*
 * Combines an OkHttpClient and a Retrofit.Builder into a Retrofit through
 * NetworkModule.buildRetrofitWithClient, client first; a null Retrofit raises
 * NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ProxyConfigProvider implements Factory<Retrofit> {
    public static Retrofit buildRetrofitWithClient(NetworkModule instance, OkHttpClient client, Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.buildRetrofitWithClient(client, builder));
    }
}
