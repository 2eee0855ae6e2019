/*
 * Builds a ConsentPreferenceProvider over the injected PreferenceProvider. The binding is
 * unscoped, so every injection constructs a new wrapper.
 */
package com.norsania.norsania.di.module.myaccount

import com.norsania.data.providers.ConsentPreferenceProvider
import com.norsania.data.providers.PreferenceProvider

import dagger.Module
import dagger.Provides

@Module
class ConsentModule {

    @Provides
    fun provideConsentProvider(preferenceProvider: PreferenceProvider): ConsentPreferenceProvider {
        return ConsentPreferenceProvider(preferenceProvider)
    }
}
