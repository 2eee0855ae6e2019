/*
 * Binds CheckoutPresenter to CheckoutContract.Presenter at activity scope, so
 * CheckoutActivityComponent gives the activity one presenter for each component.
 */
package com.norsania.norsania.di.module

import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.presentation.checkout.CheckoutContract
import com.norsania.norsania.presentation.checkout.CheckoutPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class CheckoutModule {

    @ActivityScope
    @Binds
    abstract fun bindPresenter(presenter: CheckoutPresenter) : CheckoutContract.Presenter

}
