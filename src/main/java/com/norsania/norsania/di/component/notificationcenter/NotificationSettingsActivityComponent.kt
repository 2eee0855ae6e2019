/*
 * Dagger component that injects NotificationSettingsActivity at activity scope; it both depends on
 * AppComponent for bindings and extends the AppComponent interface, so it must also provide
 * everything that interface declares.
 */
package com.norsania.norsania.di.component.notificationcenter

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.module.notificationcenter.NotificationSettingsModule
import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsActivity
import dagger.Component

@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [NotificationSettingsModule::class]
)
interface NotificationSettingsActivityComponent : AppComponent {

    fun inject(activity: NotificationSettingsActivity)
}
