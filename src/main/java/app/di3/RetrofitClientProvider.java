package app.di3;

import app.http.ClientSettings;
import app.network.ConnectionConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public abstract class RetrofitClientProvider implements Factory<OkHttpClient> {
    /**
     * Builds a client from the settings and the connection config through buildDebugClient.
     */
    public static OkHttpClient provideRetrofitClient(HttpClientFactory instance, ClientSettings settings, ConnectionConfig connectionPool) {
        return Preconditions.checkNotNullFromProvides(instance.buildDebugClient(settings, connectionPool));
    }
}
