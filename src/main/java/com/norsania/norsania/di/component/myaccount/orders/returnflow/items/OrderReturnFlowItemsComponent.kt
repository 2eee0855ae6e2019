/*
 * Dagger component that injects OrderReturnFlowItemsFragment at fragment scope, combining bindings
 * exposed by AppComponent with those of OrderReturnFlowItemsModule; it needs an AppComponent
 * instance when built, before inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.items

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returnflow.items.OrderReturnFlowItemsModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returnflow.items.OrderReturnFlowItemsFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnFlowItemsModule::class]
)
interface OrderReturnFlowItemsComponent {
    fun inject(fragment: OrderReturnFlowItemsFragment)
}
