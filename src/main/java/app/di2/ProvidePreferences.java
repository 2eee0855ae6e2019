package app.di2;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import storage.PreferencesStore;

public abstract class ProvidePreferences implements Factory {

    /**
     * Builds the PreferencesStore from the application through provideHttpCache and checks it is
     * non-null.
     */
    public static final PreferencesStore provide(CoreModule2 module, Application application) {
        PreferencesStore provideHttpCache = module.provideHttpCache(application);
        return (PreferencesStore) Preconditions.checkNotNullFromProvides(provideHttpCache);
    }
}
