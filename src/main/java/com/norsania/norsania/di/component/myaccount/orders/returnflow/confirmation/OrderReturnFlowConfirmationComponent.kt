/*
 * Dagger component that injects OrderReturnFlowConfirmationFragment at fragment scope, combining
 * bindings exposed by AppComponent with those of OrderReturnFlowConfirmationModule; it needs an
 * AppComponent instance when built, before inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.confirmation

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returnflow.confirmation.OrderReturnFlowConfirmationModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returnflow.confirmation.OrderReturnFlowConfirmationFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnFlowConfirmationModule::class]
)
interface OrderReturnFlowConfirmationComponent {
    fun inject(fragment: OrderReturnFlowConfirmationFragment)
}
