package com.norsania.norsania.di.component;

import android.app.Application;

import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.di.component.myaccount.premium.DaggerPremiumComponent;
import com.norsania.norsania.di.component.myaccount.premium.PremiumComponent;
import com.norsania.norsania.di.component.notificationcenter.DaggerEmailComponent;
import com.norsania.norsania.di.component.notificationcenter.DaggerNotificationSettingsActivityComponent;
import com.norsania.norsania.di.component.notificationcenter.DaggerPushComponent;
import com.norsania.norsania.di.component.notificationcenter.EmailComponent;
import com.norsania.norsania.di.component.notificationcenter.NotificationSettingsActivityComponent;
import com.norsania.norsania.di.component.notificationcenter.PushComponent;
import com.norsania.norsania.di.module.notificationcenter.EmailModule;
import com.norsania.norsania.di.module.notificationcenter.PushSettingsModule;
import com.norsania.norsania.marketplace.di.DaggerMarketPlaceActivityComponent;
import com.norsania.norsania.marketplace.di.MarketPlaceActivityComponent;

/**
 * Creates all main Dagger components.
 */
public class ComponentFactory {

    /**
     * Returns the {@link AppComponent} instanced on the {@link NorsaniaApplication}
     *
     * @return instance of {@link AppComponent}
     */
    public static AppComponent getAppComponent(Application application) {
        // The cast throws ClassCastException unless the Application is a NorsaniaApplication.
        // Returns the single instance it holds rather than building a new graph.
        return ((NorsaniaApplication) application).getAppComponent();
    }

    /**
     * Generates an activity component on top of the app component
     *
     * @param application instance of {@link Application}
     * @return instance of {@link ActivityComponent}
     */
    public static ActivityComponent getActivityComponent(Application application) {
        // The child shares the singleton graph. Each call builds a new, separate
        // ActivityComponent, so activity-scoped objects are not shared between calls.
        AppComponent appComponent = ((NorsaniaApplication) application).getAppComponent();
        // Generated builder; build() throws if appComponent is left unset.
        return DaggerActivityComponent.builder().appComponent(appComponent).build();
    }

    /**
     * Generates a component for the marketplace activities.
     *
     * @param application {@link Application}
     * @return instance of {@link MarketPlaceActivityComponent}
     */
    public static MarketPlaceActivityComponent getMarketPlaceActivityComponent(Application application) {
        // Same pattern as the activity component: a new marketplace component on each call, over
        // the shared app graph.
        AppComponent appComponent = ((NorsaniaApplication) application).getAppComponent();
        return DaggerMarketPlaceActivityComponent.builder().appComponent(appComponent).build();
    }

    /**
     * Generates a module component for Push notifications
     *
     * @param activityComponent {@link ActivityComponent}
     * @return instance of {@link PushComponent}
     */
    public static PushComponent getPushComponent(ActivityComponent activityComponent) {
        // A new PushSettingsModule is passed on each build, so its bindings are not reused across
        // components.
        return DaggerPushComponent.builder()
                .activityComponent(activityComponent)
                .pushSettingsModule(new PushSettingsModule())
                .build();
    }

    /**
     * Generates a module component for Email notifications
     *
     * @param activityComponent {@link ActivityComponent}
     * @return instance of {@link EmailComponent}
     */
    public static EmailComponent getEmailComponent(ActivityComponent activityComponent) {
        // A fresh EmailModule is created for each component built here.
        return DaggerEmailComponent.builder()
                .activityComponent(activityComponent)
                .emailModule(new EmailModule())
                .build();
    }

    /**
     * Creates {@link NotificationSettingsActivityComponent}
     *
     * @param application {@link Application}
     * @return NotificationSettingsActivityComponent
     */
    public static NotificationSettingsActivityComponent getNotificationSettingsActivityComponent(Application application) {
        // Built straight from the app component, not from an ActivityComponent, so it only sees
        // bindings AppComponent exposes.
        return DaggerNotificationSettingsActivityComponent.builder()
                .appComponent(getAppComponent(application))
                .build();
    }

    /**
     * Returns a new premium component over the given activity component on every call.
     */
    public static PremiumComponent getPremiumComponent(ActivityComponent activityComponent) {
       return DaggerPremiumComponent.builder().activityComponent(activityComponent).build();
    }
}
