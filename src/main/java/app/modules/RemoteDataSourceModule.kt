/*
 * Builds the remote data source, typed as StreamOperators through an import alias, by wrapping
 * Gson, the update mapper and remote config.
 */
package app.modules

import app.update.UpdatePriorityMapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.norsania.norsania.data.datasources.firebase.FirebaseDataSource
import app.stream.StreamOperators as RemoteDataSource

class RemoteDataSourceModule {

    fun provideRemoteDataSource(
        gson: Gson,
        appUpdateMapper: UpdatePriorityMapper,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): RemoteDataSource {
        // Each call creates a new instance; arguments keep the parameter order.
        return FirebaseDataSource(
            gson,
            appUpdateMapper,
            firebaseRemoteConfig
        )
    }

}
