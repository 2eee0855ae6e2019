package com.norsania.norsania.di.component;

import android.app.Application;

import com.norsania.norsania.app.NorsaniaApplication;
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

    // The builders of the Push/Email/NotificationSettingsActivity and Premium components stand no
    // more here: those components inject the older MVP forms of NotificationSettingsFragment,
    // NotificationSettingsActivity and PremiumFragment (a presenter field), screens the tree holds
    // only in their current Hilt form; they are left out (left-out.txt) and nothing called these.
}
