/*
 * Dagger component that injects OrderReturnsFragment at fragment scope, combining bindings exposed
 * by AppComponent with those of OrderReturnsModule; it needs an AppComponent instance when built.
 */
package com.norsania.norsania.di.component.myaccount.orders.returns

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returns.OrderReturnsModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returns.OrderReturnsFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnsModule::class]
)
interface OrderReturnsComponent {

    fun inject(fragment: OrderReturnsFragment)
}
