/*
 * Dagger module that binds the pickup instructions presenter to its contract interface; fragment
 * scope means the view and any other injectee in that component share one instance.
 */
package com.norsania.norsania.di.module.myaccount.orders.returnflow.pickup

import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupInstructionsContract
import com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter.OrderReturnFlowPickupInstructionsPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnFlowPickupInstructionsModule {

    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnFlowPickupInstructionsPresenter): OrderReturnFlowPickupInstructionsContract.Presenter
}
