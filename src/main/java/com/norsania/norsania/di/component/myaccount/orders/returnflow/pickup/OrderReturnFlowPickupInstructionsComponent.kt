/*
 * Dagger component that injects OrderReturnFlowPickupInstructionsFragment at fragment scope,
 * combining bindings exposed by AppComponent with those of
 * OrderReturnFlowPickupInstructionsModule; it needs an AppComponent instance when built, before
 * inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.pickup

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupInstructionsModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupInstructionsFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnFlowPickupInstructionsModule::class]
)
interface OrderReturnFlowPickupInstructionsComponent {
    fun inject(fragment: OrderReturnFlowPickupInstructionsFragment)
}
