/*
 * Creates the JwtApi on the supplied Retrofit through RetrofitServiceFactory, the api type
 * ProductApiProvider wraps; a null api raises NullPointerException.
 */
package app.di3;

import app.api.JwtApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class BrandApiProvider implements Factory<JwtApi> {
    /**
     * Builds the JwtApi through createJwtApi.
     */
    public static JwtApi provideJwtApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createJwtApi(retrofit));
    }
}
