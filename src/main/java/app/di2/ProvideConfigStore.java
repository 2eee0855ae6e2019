package app.di2;

import app.auth.UserProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CartApi;

public abstract class ProvideConfigStore implements Factory {

    /**
     * Builds the UserProvider from the cart API and checks that the module did not return
     * null.
     */
    public static final UserProvider provide(CoreModule2 module, CartApi cartApi) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthUserProvider(cartApi));
    }
}
