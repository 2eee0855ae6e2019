package com.norsania.norsania.di.module.notificationcenter;

import com.norsania.norsania.di.scope.FragmentScope;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsTabPresenter;
import com.norsania.norsania.presentation.myaccount.notificationcenter.PushSettingsPresenter;

import dagger.Provides;

/**
 * Dagger module for push notifications fragment
 *
 */

@dagger.Module
public class PushSettingsModule {

    /***
     * Provides the implementation for the NotificationSettingsTabPresenter
     * @param notificationsManager instance of notification manager
     * @return an instance of the PushSettingsPresenter
     */
    @Provides
    @FragmentScope
    NotificationSettingsTabPresenter providesPushPresenter(NotificationsManager notificationsManager) {
        // Same contract as the email module: one presenter per call, shared only through
        // FragmentScope.
        return new PushSettingsPresenter(notificationsManager);
    }
}
