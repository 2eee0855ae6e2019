/*
 * Returns the Retrofit.Builder that NetworkModule.provideDateRetrofitBuilder makes from the
 * endpoint config, and raises a null result as NullPointerException.
 */
package app.di3;

import app.auth.EndpointConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class AuthConfigProvider implements Factory<Retrofit.Builder> {
    public static Retrofit.Builder provideDateRetrofitBuilder(NetworkModule instance, EndpointConfig endpoints) {
        return Preconditions.checkNotNullFromProvides(instance.provideDateRetrofitBuilder(endpoints));
    }
}
