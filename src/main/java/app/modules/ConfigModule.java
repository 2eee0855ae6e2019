/*
 * Dagger provider for the main configuration's StreamOperators, which RemoteDataSourceModule
 * builds from Gson, an UpdatePriorityMapper and FirebaseRemoteConfig; checkNotNullFromProvides
 * throws if the module returns null.
 */
package app.modules;

import app.stream.StreamOperators;
import app.update.UpdatePriorityMapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigModule implements Factory {
    /**
     * Passes all three arguments straight to the remote data source module.
     */
    public static StreamOperators provideMainConfig(RemoteDataSourceModule remoteDataSourceModule, Gson gson, UpdatePriorityMapper configMapper, FirebaseRemoteConfig firebaseConfig) {
        return Preconditions.checkNotNullFromProvides(remoteDataSourceModule.provideRemoteDataSource(gson, configMapper, firebaseConfig));
    }
}
