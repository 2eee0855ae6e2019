/*
 * Supplies the presentation layer's scheduler and network-check providers as anonymous singleton
 * objects backed by Android APIs.
 */
package com.norsania.norsania.di.module

import android.content.Context

import com.norsania.presentation.providers.NetworkProvider
import com.norsania.presentation.providers.SchedulersProvider
import com.norsania.norsania.ws.retrofit.NetworkUtils

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Singleton

@Module
class PresentationModule {

    @Provides
    @Singleton
    fun provideSchedulersProvider(): SchedulersProvider {
        // Always returns the Android main-thread scheduler, so results observed through this
        // provider are delivered on the UI thread.
        return object : SchedulersProvider {
            override fun getScheduler(): Scheduler {
                return AndroidSchedulers.mainThread()
            }
        }
    }

    @Provides
    @Singleton
    fun provideNetworkProvider(context: Context): NetworkProvider {
        // Each call asks NetworkUtils again with the captured Context, so connectivity is checked
        // live and never cached.
        return object : NetworkProvider {
            override fun isNetworkAvailable(): Boolean {
                return NetworkUtils.isNetworkAvailable(context)
            }
        }
    }

}
