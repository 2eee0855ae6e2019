/*
 * Binds an AuthApi to the supplied Retrofit via RetrofitServiceFactory; FlagApiProvider wraps that
 * type in an AuthService, and a null api raises NullPointerException.
 */
package app.di3;

import app.auth.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ProfileApiProvider implements Factory<AuthApi> {
    /**
     * Builds the AuthApi through createAuthApi.
     */
    public static AuthApi provideAuthApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createAuthApi(retrofit));
    }
}
