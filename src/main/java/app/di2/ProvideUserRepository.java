package app.di2;

import api.AccountApi;
import app.auth.CookieStorage;
import app.auth3.AuthService;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.LoginDataMapper;
import preferences.CartApi;

public abstract class ProvideUserRepository implements Factory {

    /**
     * Forwards the cart API, auth service, login data mapper, cookie storage and dispatcher
     * in order. The AccountApi returned must be non-null.
     */
    public static final AccountApi provide(RepositoryModule module, CartApi cartApi, AuthService authService, LoginDataMapper loginDataMapper, CookieStorage cookieStorage, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(cartApi, authService, loginDataMapper, cookieStorage, mainDispatcher));
    }
}
