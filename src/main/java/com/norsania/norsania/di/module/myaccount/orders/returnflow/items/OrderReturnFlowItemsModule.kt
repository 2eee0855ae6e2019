/*
 * Dagger module that maps the return items presenter onto its contract interface, fragment-scoped
 * so the same instance is reused within one fragment component.
 */
package com.norsania.norsania.di.module.myaccount.orders.returnflow.items

import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract
import com.norsania.presentation.myaccount.orders.returnflow.items.presenter.OrderReturnFlowItemsPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnFlowItemsModule {

    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnFlowItemsPresenter): OrderReturnFlowItemsContract.Presenter
}
