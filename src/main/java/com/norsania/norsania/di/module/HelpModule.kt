/*
 * Hands the graph HelpData's own shared instance, cached by the Singleton scope.
 */
package com.norsania.norsania.di.module

import com.norsania.norsania.model.myaccount.help.HelpData

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class HelpModule {

    @Singleton
    @Provides
    fun provideHelpData(): HelpData {
        return HelpData.sharedInstance()
    }
}
