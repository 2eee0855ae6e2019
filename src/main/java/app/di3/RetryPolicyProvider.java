/*
 * Returns the Retrofit.Builder that NetworkModule.createRetrofitBuilder makes from the endpoints
 * and a converter factory, the input type ProxyConfigProvider and RequestConfigProvider take; null
 * raises NullPointerException.
 */
package app.di3;

import app.auth.EndpointConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class RetryPolicyProvider implements Factory<Retrofit.Builder> {
    public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance, EndpointConfig endpoints, Converter.Factory converterFactory) {
        return Preconditions.checkNotNullFromProvides(instance.createRetrofitBuilder(endpoints, converterFactory));
    }
}
