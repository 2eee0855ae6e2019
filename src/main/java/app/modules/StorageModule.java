package app.modules;

import android.content.Context;
import kg0.c_2;
import kg0.d_2;
import storage.ResourceProvider;

public abstract class StorageModule implements d_2 {
    /**
     * Context goes straight to the local data source module; nothing is kept here.
     */
    public static ResourceProvider provideStorage(LocalDataSourceModule localDataSourceModule, Context context) {
        return (ResourceProvider) c_2.c(localDataSourceModule.provideLocalDataSource(context));
    }
}
