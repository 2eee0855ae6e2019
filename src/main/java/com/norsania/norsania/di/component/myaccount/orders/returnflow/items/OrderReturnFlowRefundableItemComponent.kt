/*
 * Dagger component that injects a custom view, OrderReturnFlowRefundableView, at fragment scope,
 * combining bindings exposed by AppComponent with OrderReturnFlowRefundableItemModule; it needs an
 * AppComponent when built.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.items

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returnflow.items.OrderReturnFlowRefundableItemModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returnflow.items.OrderReturnFlowRefundableView
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnFlowRefundableItemModule::class]
)
interface OrderReturnFlowRefundableItemComponent {
    fun inject(view: OrderReturnFlowRefundableView)
}
