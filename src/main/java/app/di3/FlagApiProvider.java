/*
 * Returns the AuthService that RepositoryModule.provideAuthService builds around an AuthApi, the
 * type ProfileApiProvider creates; a null service raises NullPointerException.
 */
package app.di3;

import app.auth.api.AuthApi;
import app.auth3.AuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class FlagApiProvider implements Factory<AuthService> {
    /**
     * The AuthApi passed in backs the repository returned.
     */
    public static AuthService provideAuthService(RepositoryModule instance, AuthApi authApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthService(authApi));
    }
}
