/*
 * Dagger module that binds the refundable item presenter to its contract interface; the fragment
 * scope keeps a single instance per fragment component for all injection points.
 */
package com.norsania.norsania.di.module.myaccount.orders.returnflow.items

import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowRefundableItemContract
import com.norsania.presentation.myaccount.orders.returnflow.items.presenter.OrderReturnFlowRefundableItemPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnFlowRefundableItemModule {

    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnFlowRefundableItemPresenter): OrderReturnFlowRefundableItemContract.Presenter
}
