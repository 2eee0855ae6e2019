/*
 * Dagger module that binds the notification settings presenter to its contract interface at
 * activity scope, so all injectees in the activity component share it.
 */
package com.norsania.norsania.di.module.notificationcenter

import com.norsania.norsania.di.scope.ActivityScope
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsContract
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsPresenter

import dagger.Binds
import dagger.Module

@Module
abstract class NotificationSettingsModule {

    @Binds
    @ActivityScope
    abstract fun bindsPresenter(presenter: NotificationSettingsPresenter): NotificationSettingsContract.Presenter

}
