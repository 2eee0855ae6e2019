/*
 * Binds the Firebase data source and repository to their contracts and supplies the
 * FirebaseRemoteConfig instance. Unlike the singleton bindings beside it, these two bindings carry
 * no scope, so the component keeps no instance of its own.
 */
package com.norsania.norsania.di.module

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norsania.data.datasources.api.contracts.FirebaseDataSourceContract
import com.norsania.data.datasources.firebase.FirebaseDataSource
import com.norsania.data.repositories.FirebaseRepository
import com.norsania.domain.repositories.FirebaseRepositoryContract

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class FirebaseModule {

    @Binds
    abstract fun provideFirebaseDataSource(firebaseDataSource: FirebaseDataSource):
            FirebaseDataSourceContract

    @Binds
    abstract fun provideFirebaseRepository(firebaseRepository: FirebaseRepository):
            FirebaseRepositoryContract

    /**
     * An abstract module that holds Binds methods cannot have instance Provides methods, so this
     * one lives in the companion object.
     */
    @Module
    companion object {
        /**
         * JvmStatic lets Dagger call the method without a module instance.
         */
        @JvmStatic
        @Provides
        // The generated factories call it by the JVM name the app module's own build gave it.
        @JvmName("provideFirebaseRemoteConfig\$app_brazilLiveRelease")
        internal fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
            // getInstance returns Firebase's instance for the default app, so repeated calls give
            // back the same object without a Dagger scope.
            return FirebaseRemoteConfig.getInstance()
        }
    }

}
