package com.norsania.norsania.di.component.notificationcenter;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.di.module.notificationcenter.PushSettingsModule;
import com.norsania.norsania.di.scope.FragmentScope;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment;

import dagger.Component;

/**
 * A fragment-scoped component for the push notification settings.
 */
@FragmentScope
@Component(dependencies={
        ActivityComponent.class
}, modules={PushSettingsModule.class})
public interface PushComponent {

    /**
     * Injects the push settings presenter into a {@link NotificationSettingsFragment}.
     *
     * @param fragment The fragment that is going to be injected
     */
    void inject(NotificationSettingsFragment fragment);
}
