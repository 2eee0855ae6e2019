package com.norsania.norsania.di.module.notificationcenter;

import com.norsania.norsania.di.scope.FragmentScope;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.presentation.myaccount.notificationcenter.EmailSettingsPresenter;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsTabPresenter;

import dagger.Provides;

/**
 * Dagger module for email notifications fragment
 *
 */

@dagger.Module
public class EmailModule {

    /***
     * Provides the implementation for the NotificationSettingsTabPresenter
     * @param notificationsManager instance of notification manager
     * @return an instance of the EmailSettingsPresenter
     */
    @Provides
    @FragmentScope
    NotificationSettingsTabPresenter providesEmailPresenter(NotificationsManager notificationsManager) {
        // A new presenter is built per call; the FragmentScope annotation is what lets one
        // instance be shared for the life of a fragment rather than created on every injection.
        return new EmailSettingsPresenter(notificationsManager);
    }
}
