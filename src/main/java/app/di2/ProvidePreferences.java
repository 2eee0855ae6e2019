package app.di2;

import android.app.Application;

import inject.NullChecks;
import inject.ProvisionFactory;
import storage.PreferencesStore;

public abstract class ProvidePreferences implements ProvisionFactory {

    /**
     * Builds the PreferencesStore from the application through provideHttpCache and checks it is
     * non-null.
     */
    public static final PreferencesStore provide(CoreModule2 module, Application application) {
        PreferencesStore provideHttpCache = module.provideHttpCache(application);
        return (PreferencesStore) NullChecks.checkNotNull(provideHttpCache);
    }
}
