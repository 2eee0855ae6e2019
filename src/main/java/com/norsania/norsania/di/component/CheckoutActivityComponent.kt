/*
 * Dagger component that injects CheckoutActivity at activity scope, taking shared bindings from
 * AppComponent and the checkout presenter binding from CheckoutModule.
 */
package com.norsania.norsania.di.component

import com.norsania.norsania.di.module.CheckoutModule
import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.ui.checkout.CheckoutActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [CheckoutModule::class]
)
interface CheckoutActivityComponent {
    fun inject(checkoutActivity: CheckoutActivity)
}
