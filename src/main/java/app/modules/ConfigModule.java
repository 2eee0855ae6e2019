package app.modules;

import app.stream.StreamOperators;
import app.update.UpdatePriorityMapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigModule implements Factory {
    /**
     * Passes all three arguments straight to the remote data source module and casts the result.
     */
    public static StreamOperators provideMainConfig(RemoteDataSourceModule remoteDataSourceModule, Gson gsonBuilder, UpdatePriorityMapper configMapper, FirebaseRemoteConfig firebaseConfig) {
        return (StreamOperators) Preconditions.checkNotNullFromProvides(remoteDataSourceModule.provideRemoteDataSource(gsonBuilder, configMapper, firebaseConfig));
    }
}
