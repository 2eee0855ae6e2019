/*
 * Builds a Retrofit by passing the endpoints, base client builder, converter factory,
 * TokenAuthenticator and AuthorizationInterceptor to NetworkModule.provideAuthenticatedRetrofit in
 * that order. A null result raises NullPointerException, and because the provider keeps no state,
 * each call reaches the module again.
 */
package app.di3;

import app.auth.EndpointConfig;
import auth.TokenAuthenticator;
import app.network.interceptor.AuthorizationInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class CallAdapterProvider implements Factory<Retrofit> {
    public static Retrofit provideAuthenticatedRetrofit(NetworkModule instance, EndpointConfig endpoints, OkHttpClient.Builder baseClient, Converter.Factory converterFactory, TokenAuthenticator tokenAuthenticator, AuthorizationInterceptor authorizationInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRetrofit(endpoints, baseClient, converterFactory, tokenAuthenticator, authorizationInterceptor));
    }
}
