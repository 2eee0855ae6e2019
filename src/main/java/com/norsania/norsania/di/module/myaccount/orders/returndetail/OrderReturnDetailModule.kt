/*
 * Binds the return-detail screen's presenter and date text mapper to their presentation-layer
 * contracts. Both are held once per activity-scoped component.
 */
package com.norsania.norsania.di.module.myaccount.orders.returndetail

import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailContract
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDateTextMapper
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailPresenter
import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailDateTimeTextMapper

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnDetailModule {

    /**
     * ActivityScope means one presenter per component with that scope. Every injection there
     * shares its state.
     */
    @Binds
    @ActivityScope
    internal abstract fun providePresenter(presenter: OrderReturnDetailPresenter):
            OrderReturnDetailContract.Presenter

    /**
     * Lets the presentation-layer presenter format dates through an interface, while the
     * implementation from the ui package produces the text.
     */
    @Binds
    @ActivityScope
    internal abstract fun provideDateMapper(mapper: OrderReturnDetailDateTimeTextMapper):
            OrderReturnDateTextMapper
}
