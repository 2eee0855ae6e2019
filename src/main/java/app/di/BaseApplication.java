/*
 * Holds the Hilt application component and performs the application's field injection. The
 * component manager builds the component from a supplier that wraps this application as the
 * context module. generatedComponent hands out that instance, and inject casts it to the singleton
 * component to inject the NorsaniaApplication subclass.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.norsania.norsania.app.NorsaniaApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import xu.NorsaniaComponent;

/**
 * Hilt base of the application: the app's component (xu.NorsaniaComponent) is built on first use
 * from the application context, and the application is injected before its own onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards inject so that the application is injected at most once.
     */
    private boolean injected = false;

    /**
     * The supplier lambda runs when the manager first needs the component, not while this field is
     * initialised.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> NorsaniaComponent.builder().appModule(new ApplicationContextModule(BaseApplication.this)).build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injecting before super.onCreate means the fields are set once a subclass's onCreate
        // returns from its super call.
        inject();
        super.onCreate();
    }

    /**
     * The unchecked cast requires that this instance really is a NorsaniaApplication.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant call does nothing.
            injected = true;
            ((xu.SingletonC) generatedComponent()).injectNorsaniaApplication(UnsafeCasts.<NorsaniaApplication>unsafeCast(this));
        }
    }
}
