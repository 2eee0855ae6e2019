/*
 * Dagger provider that gets a ResourceProvider from LocalDataSourceModule for the given Android
 * Context and rejects a null result.
 */
package app.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import resources.ResourceProvider;

public abstract class StorageModule implements Factory {
    public static ResourceProvider provideStorage(LocalDataSourceModule localDataSourceModule, Context context) {
        return Preconditions.checkNotNullFromProvides(localDataSourceModule.provideLocalDataSource(context));
    }
}
