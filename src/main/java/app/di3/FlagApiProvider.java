package app.di3;

import app.auth.api.AuthApi;
import app.auth3.AuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class FlagApiProvider implements Factory<AuthService> {
    /**
     * The ProfileApi passed in backs the repository returned.
     */
    public static AuthService provideFlagApi(RepositoryModule instance, AuthApi basketApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(basketApi));
    }
}
