/*
 * Returns the Gson instance from CoreModule.provideGson(), throwing a NullPointerException if it
 * is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideGson implements Factory {

    public static final com.google.gson.Gson provide(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGson());
    }
}
