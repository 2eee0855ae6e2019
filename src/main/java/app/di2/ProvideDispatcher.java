/*
 * Returns CoreModule.provideMainDispatcher() as the injected MainDispatcher, throwing a
 * NullPointerException if the module returns null.
 */
package app.di2;

import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideDispatcher implements Factory {

    public static final MainDispatcher provide(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainDispatcher());
    }
}
