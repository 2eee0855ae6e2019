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
     * Forwards the cart API, account data source, account mapper, session tracker and dispatcher
     * in order. The AccountApi returned must be non-null.
     */
    public static final AccountApi provide(RepositoryModule module, CartApi cartApi, AuthService accountApiDataSource, LoginDataMapper accountMapper, CookieStorage sessionTracker, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(cartApi, accountApiDataSource, accountMapper, sessionTracker, mainDispatcher));
    }
}
