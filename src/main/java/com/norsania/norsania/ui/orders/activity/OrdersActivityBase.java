/*
 * Supplies Hilt dependency injection and view-model wiring for OrdersActivity, built on
 * BaseActivity. The constructor registers a context-available listener, so injection runs once and
 * injected fields are set by the time super.onCreate returns. A lazily created component manager
 * serves injection, generatedComponent and the saved-state holder lookup in onCreate. onCreate and
 * onDestroy bracket the SavedStateHandleHolder, and the default view-model factory is wrapped so
 * Hilt view models can be built.
 */
package com.norsania.norsania.ui.orders.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norsania.norsania.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import orders.OrdersActivityComponent;

public abstract class OrdersActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads; null until first use.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectActivity so a second context-available callback does not inject the fields
     * again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder viewModelHolder;

    OrdersActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelHolder();
    }

    private void initViewModelHolder() {
        viewModelHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives this activity's default creation extras, so saved-state
        // handles for view models can be created from them.
        if (viewModelHolder.isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViewModelHolder has run.
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-annotated view models are created by Hilt and
        // others fall back to the super factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips synchronization once the manager exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before inject, so a re-entrant call cannot inject twice; the cast
            // assumes this object is an OrdersActivity.
            injected = true;
            ((OrdersActivityComponent) generatedComponent()).inject((OrdersActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
