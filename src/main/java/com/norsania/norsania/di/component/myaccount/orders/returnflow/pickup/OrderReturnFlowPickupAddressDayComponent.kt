/*
 * Dagger component that injects OrderReturnFlowPickupAddressDayFragment at fragment scope,
 * combining bindings exposed by AppComponent with those of OrderReturnFlowPickupAddressDayModule;
 * it needs an AppComponent instance when built, before inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.pickup

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupAddressDayModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupAddressDayFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnFlowPickupAddressDayModule::class]
)
interface OrderReturnFlowPickupAddressDayComponent {

    fun inject(fragment: OrderReturnFlowPickupAddressDayFragment)
}
