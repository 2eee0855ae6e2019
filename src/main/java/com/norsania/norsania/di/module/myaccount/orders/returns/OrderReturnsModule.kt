/*
 * Dagger module that binds the order returns presenter to its contract interface, fragment-scoped
 * so one instance lives per fragment component.
 */
package com.norsania.norsania.di.module.myaccount.orders.returns

import com.norsania.presentation.myaccount.orders.returns.contract.OrderReturnsContract
import com.norsania.presentation.myaccount.orders.returns.presenter.OrderReturnsPresenter
import com.norsania.norsania.di.scope.FragmentScope

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnsModule {

    @Binds
    @FragmentScope
    internal abstract fun providePresenter(presenter: OrderReturnsPresenter): OrderReturnsContract.Presenter
}
