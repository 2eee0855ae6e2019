package com.norsania.norsania.ui.login.associate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.ViewBindingActivity;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract base that wires the concrete AssociateAccountsActivity into its component; the listener is
 * registered in the constructor so it is in place before any context arrives.
 */
public abstract class AssociateAccountsActivityBase extends ViewBindingActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentHolder;
    /**
     * Not synchronized; relies on inject being called on one thread.
     */
    private boolean injected = false;

    AssociateAccountsActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void acquireComponent() {
        // Runs after super.onCreate, so the creation extras passed below are available.
        componentHolder = componentManager().getSavedStateHandleHolder();

        // Pass the creation extras on only when the holder asks for them
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager componentManager() {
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Runs once, when the first context becomes available
    protected void inject() {
        if (!injected) {
            injected = true;
            ((xu.ActivityC) generatedComponent()).injectAssociateAccountsActivity((AssociateAccountsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
