package app.modules;

import app.stream.StreamOperators;
import app.update.UpdatePriorityMapper;
import com.google.firebase.remoteconfig.a_2;
import com.google.gson.e_2;
import kg0.c_2;
import kg0.d_2;

public abstract class ConfigModule implements d_2 {
    /**
     * Passes all three arguments straight to the remote data source module and casts the result.
     */
    public static StreamOperators provideMainConfig(RemoteDataSourceModule remoteDataSourceModule, e_2 gsonBuilder, UpdatePriorityMapper configMapper, a_2 firebaseConfig) {
        return (StreamOperators) c_2.c(remoteDataSourceModule.provideRemoteDataSource(gsonBuilder, configMapper, firebaseConfig));
    }
}
