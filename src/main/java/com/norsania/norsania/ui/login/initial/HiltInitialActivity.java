package com.norsania.norsania.ui.login.initial;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.ViewBindingActivity;

import hg0.g_2;

import initial.InitialInjector;

/**
 * Abstract base that wires the concrete InitialActivity into its component; the listener is
 * registered in the constructor so it is in place before any context arrives.
 */
public abstract class HiltInitialActivity extends ViewBindingActivity implements jg0.b_2 {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile hg0.a_2 componentManager;
    private final Object componentLock = new Object();
    private g_2 componentHolder;
    /**
     * Not synchronized; relies on inject being called on one thread.
     */
    private boolean injected = false;

    HiltInitialActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void acquireComponent() {
        // Runs after super.onCreate, so the creation extras passed below are available.
        componentHolder = getComponentManager().b();

        // Pass the creation extras on only when the holder asks for them
        if (componentHolder.b()) {
            componentHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gg0.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }


    // Created lazily with double-checked locking
    public final hg0.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, under componentLock.
     */
    protected hg0.a_2 createComponentManager() {
        return new hg0.a_2(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        acquireComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached acquireComponent.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }

    // Runs once, when the first context becomes available
    protected void inject() {
        if (!injected) {
            injected = true;
            ((InitialInjector) p()).inject((InitialActivity) jg0.d_2.a(this));
        }
    }
}
