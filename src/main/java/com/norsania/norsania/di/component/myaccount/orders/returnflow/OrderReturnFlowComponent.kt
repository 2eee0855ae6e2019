/*
 * Dagger component that injects OrderReturnFlowActivity at activity scope, using bindings exposed
 * by AppComponent together with OrderReturnFlowModule; it is built with an AppComponent before
 * inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returnflow.OrderReturnFlowModule
import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.ui.myaccount.orders.returnflow.OrderReturnFlowActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnFlowModule::class]
)
interface OrderReturnFlowComponent {
    fun inject(activity: OrderReturnFlowActivity)
}
