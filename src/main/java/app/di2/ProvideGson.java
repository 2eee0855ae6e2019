package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideGson implements ProvisionFactory {

    /**
     * Returns the module's Gson object, which must not be null.
     */
    public static final com.google.gson.e_2 provide(CoreModule module) {
        com.google.gson.e_2 provideGson = module.provideGson();
        return (com.google.gson.e_2) NullChecks.checkNotNull(provideGson);
    }
}
