package app.di2;

import auth.AuthUserProvider;
import inject.NullChecks;
import inject.ProvisionFactory;
import preferences.CartApi;

public abstract class ProvideConfigStore implements ProvisionFactory {

    /**
     * Builds the AuthUserProvider from the cart API and checks that the module did not return
     * null.
     */
    public static final AuthUserProvider provide(CoreModule2 module, CartApi cartApi) {
        AuthUserProvider provideAuthUserProvider = module.provideAuthUserProvider(cartApi);
        return (AuthUserProvider) NullChecks.checkNotNull(provideAuthUserProvider);
    }
}
