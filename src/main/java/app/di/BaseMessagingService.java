/*
 * Injects the push-messaging service's dependencies when the service is created. It uses a
 * component manager that is built lazily and shared by every caller. componentManager() builds
 * that manager and generatedComponent() asks it for the service component. inject() casts the
 * component and injects this instance as a NorsaniaFCMHandler.
 */
package app.di;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.norsania.norsania.app.NorsaniaFCMHandler;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the push service: the service is injected from a service component of the app's
 * component in onCreate, before any message or token reaches it.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so that the unlocked check in componentManager() sees a fully built
     * manager that another thread published.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second call to inject() from injecting the fields again.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((xu.ServiceC) generatedComponent()).injectNorsaniaFCMHandler(UnsafeCasts.<NorsaniaFCMHandler>unsafeCast(this));
        }
    }
}
