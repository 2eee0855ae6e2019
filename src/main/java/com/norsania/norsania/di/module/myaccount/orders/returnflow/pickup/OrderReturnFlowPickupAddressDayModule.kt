/*
 * Dagger module that binds the pickup address and day presenter to its contract interface, giving
 * each fragment component one shared presenter instance through the fragment scope.
 */
package com.norsania.norsania.di.module.myaccount.orders.returnflow.pickup

import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupAddressDayContract
import com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter.OrderReturnFlowPickupAddressDayPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnFlowPickupAddressDayModule {

    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnFlowPickupAddressDayPresenter): OrderReturnFlowPickupAddressDayContract.Presenter
}
