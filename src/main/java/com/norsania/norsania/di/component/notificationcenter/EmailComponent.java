package com.norsania.norsania.di.component.notificationcenter;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.di.module.notificationcenter.EmailModule;
import com.norsania.norsania.di.scope.FragmentScope;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment;

import dagger.Component;

/**
 * Fragment-scoped component for the email notification settings; it must be built with an
 * ActivityComponent.
 */
@FragmentScope
@Component(dependencies = {
        ActivityComponent.class
}, modules = {EmailModule.class})
public interface EmailComponent {

    /**
     * Injects the email settings presenter into a {@link NotificationSettingsFragment}.
     *
     * @param fragment The fragment that is going to be injected
     */
    void inject(NotificationSettingsFragment fragment);
}
