/*
 * Binds the return-detail products presenter to its contract so the view depends only on the
 * interface.
 */
package com.norsania.norsania.di.module.myaccount.orders.returndetail

import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailProductsContract
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailProductsPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnDetailProductsModule {

    /**
     * FragmentScope keeps one presenter per fragment-scoped component. Internal limits the binding
     * method to this Kotlin module.
     */
    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnDetailProductsPresenter):
            OrderReturnDetailProductsContract.Presenter
}
