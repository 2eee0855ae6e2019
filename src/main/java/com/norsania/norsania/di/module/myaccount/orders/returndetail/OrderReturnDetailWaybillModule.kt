/*
 * Binds the return-detail waybill presenter to its contract so the view depends only on the
 * interface.
 */
package com.norsania.norsania.di.module.myaccount.orders.returndetail

import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailWaybillContract
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailWaybillPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnDetailWaybillModule {

    /**
     * FragmentScope gives one shared presenter per fragment-scoped component. Internal keeps the
     * method within this Kotlin module.
     */
    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnDetailWaybillPresenter):
            OrderReturnDetailWaybillContract.Presenter
}
