/*
 * Dagger module that binds the return-flow presenter and its two timeframe helpers to their
 * interfaces. Each binding is activity-scoped, so one instance serves the whole activity
 * component. A @Binds method hands out the concrete class wherever the interface is injected, so
 * that class must itself be constructible by Dagger.
 */
package com.norsania.norsania.di.module.myaccount.orders.returnflow

import com.norsania.presentation.myaccount.orders.returnflow.contract.OrderReturnFlowContract
import com.norsania.presentation.myaccount.orders.returnflow.presenter.OrderReturnFlowPresenter
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameFilter
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameTextMapper
import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes.TimeFrameCountryFilter
import com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes.TimeFrameMapper

import dagger.Binds
import dagger.Module

@Module
abstract class OrderReturnFlowModule {

    @Binds
    @ActivityScope
    internal abstract fun providePresenter(presenter: OrderReturnFlowPresenter): OrderReturnFlowContract.Presenter

    /**
     * Anyone injecting TimeFrameFilter receives the TimeFrameCountryFilter instance, shared for
     * the activity's lifetime.
     */
    @Binds
    @ActivityScope
    abstract fun provideTimeFrameFilter(timeFrameCountryFilter: TimeFrameCountryFilter): TimeFrameFilter

    /**
     * Binds TimeFrameMapper as the TimeFrameTextMapper, so injecting classes depend only on the
     * interface.
     */
    @Binds
    @ActivityScope
    abstract fun provideTimeFrameMapper(timeFrameMapper: TimeFrameMapper): TimeFrameTextMapper

}
