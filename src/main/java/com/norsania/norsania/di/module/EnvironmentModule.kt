/*
 * Supplies the graph with the current Environment, read from stored app preferences through the
 * injected Application.
 */
package com.norsania.norsania.di.module

import android.app.Application

import com.norsania.data.Environment
import com.norsania.norsania.app.NorsaniaPreferences

import dagger.Module
import dagger.Provides

@Module
class EnvironmentModule {

    /**
     * Unscoped, so every injection reads the preferences again.
     */
    @Provides
    fun providesCurrentEnvironment(application: Application): Environment {
        return NorsaniaPreferences.getEnvironment(application)
    }
}
