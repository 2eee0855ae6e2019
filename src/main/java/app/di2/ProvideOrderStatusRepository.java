/*
 * Builds the SessionApi from the cart repository, visibility store and main dispatcher via
 * RepositoryModule.provideEnvVarRepository; Preconditions throws a NullPointerException if the
 * module hands back null.
 */
package app.di2;

import api.SessionApi;
import app.repository.CartRepository;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import store.VisibilityStore;

public abstract class ProvideOrderStatusRepository implements Factory {

    public static final SessionApi provide(RepositoryModule module, CartRepository cartRepository, VisibilityStore visibilityStore, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideEnvVarRepository(cartRepository, visibilityStore, mainDispatcher));
    }
}
