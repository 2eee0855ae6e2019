package app.di2;

import auth.AuthUserProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CartApi;

public abstract class ProvideConfigStore implements Factory {

    /**
     * Builds the AuthUserProvider from the cart API and checks that the module did not return
     * null.
     */
    public static final AuthUserProvider provide(CoreModule2 module, CartApi cartApi) {
        AuthUserProvider provideAuthUserProvider = module.provideAuthUserProvider(cartApi);
        return (AuthUserProvider) Preconditions.checkNotNullFromProvides(provideAuthUserProvider);
    }
}
