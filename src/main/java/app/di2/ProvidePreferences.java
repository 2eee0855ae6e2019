package app.di2;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.Cache;

public abstract class ProvidePreferences implements Factory {

    /**
     * Builds the Cache from the application through provideHttpCache and checks it is
     * non-null.
     */
    public static final Cache provide(CoreModule2 module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpCache(application));
    }
}
