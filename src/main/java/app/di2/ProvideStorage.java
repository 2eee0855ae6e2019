package app.di2;

import android.content.Context;

import resources.ResourcesProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideStorage implements Factory {

    /**
     * Builds the ResourcesProvider (the local storage) from the given context and rejects a null result.
     */
    public static final ResourcesProvider provide(CoreModule2 module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideResourcesProvider(context));
    }
}
