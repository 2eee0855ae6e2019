/*
 * Dagger component that injects OrderReturnDetailProductsFragment at fragment scope, combining
 * bindings exposed by AppComponent with those of OrderReturnDetailProductsModule; it needs an
 * AppComponent instance when built, before inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returndetail

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returndetail.OrderReturnDetailProductsModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailProductsFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnDetailProductsModule::class]
)
interface OrderReturnDetailProductsComponent {

    fun inject(fragment: OrderReturnDetailProductsFragment)
}
