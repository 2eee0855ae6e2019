/*
 * Dagger component that injects PremiumFragment at fragment scope; unlike its siblings it depends
 * on ActivityComponent, so it can only be built once that component exists.
 */
package com.norsania.norsania.di.component.myaccount.premium

import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.di.module.myaccount.premium.PremiumModule
import com.norsania.norsania.di.scope.FragmentScope
import com.norsania.norsania.ui.myaccount.premium.PremiumFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [PremiumModule::class]
)
interface PremiumComponent {

    fun inject(fragment: PremiumFragment)
}
