package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideGson implements Factory {

    /**
     * Returns the module's Gson object, which must not be null.
     */
    public static final com.google.gson.e_2 provide(CoreModule module) {
        com.google.gson.e_2 provideGson = module.provideGson();
        return (com.google.gson.e_2) Preconditions.checkNotNullFromProvides(provideGson);
    }
}
