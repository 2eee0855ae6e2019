/*
 * Dagger module that supplies PremiumPresenter wherever PremiumContract.Presenter is injected, one
 * instance per fragment component.
 */
package com.norsania.norsania.di.module.myaccount.premium

import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.presentation.myaccount.premium.PremiumContract
import com.norsania.norsania.presentation.myaccount.premium.PremiumPresenter

import dagger.Binds
import dagger.Module

@Module
abstract class PremiumModule {

    @Binds
    @FragmentScope
    abstract fun bindPremiumPresenter(premiumPresenter: PremiumPresenter): PremiumContract.Presenter

}
