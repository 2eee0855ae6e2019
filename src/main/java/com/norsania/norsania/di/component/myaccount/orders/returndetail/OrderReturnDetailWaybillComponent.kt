/*
 * Dagger component that injects OrderReturnDetailWaybillFragment at fragment scope, combining
 * bindings exposed by AppComponent with those of OrderReturnDetailWaybillModule; it needs an
 * AppComponent instance when built, before inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returndetail

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returndetail.OrderReturnDetailWaybillModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailWaybillFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnDetailWaybillModule::class]
)
interface OrderReturnDetailWaybillComponent {

    fun inject(fragment: OrderReturnDetailWaybillFragment)
}
