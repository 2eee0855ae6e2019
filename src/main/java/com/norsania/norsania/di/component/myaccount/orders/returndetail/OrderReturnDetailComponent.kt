/*
 * Dagger component that injects OrderReturnDetailActivity at activity scope; it draws on bindings
 * exposed by AppComponent plus those of OrderReturnDetailModule, so it must be built with an
 * AppComponent before inject is called.
 */
package com.norsania.norsania.di.component.myaccount.orders.returndetail

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.myaccount.orders.returndetail.OrderReturnDetailModule
import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [OrderReturnDetailModule::class]
)
interface OrderReturnDetailComponent {

    fun inject(activity: OrderReturnDetailActivity)
}
