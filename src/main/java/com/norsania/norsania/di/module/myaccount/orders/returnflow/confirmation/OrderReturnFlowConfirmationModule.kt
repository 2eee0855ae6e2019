/*
 * Dagger module that binds the return confirmation presenter to its contract interface, scoped to
 * the fragment so every injectee in that fragment component shares one presenter instance.
 */
package com.norsania.norsania.di.module.myaccount.orders.returnflow.confirmation

import com.norsania.presentation.myaccount.orders.returnflow.confirmation.contract.OrderReturnFlowConfirmationContract
import com.norsania.presentation.myaccount.orders.returnflow.confirmation.presenter.OrderReturnFlowConfirmationPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnFlowConfirmationModule {

    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnFlowConfirmationPresenter): OrderReturnFlowConfirmationContract.Presenter
}
