package com.norsania.norsania.ui.myaccount.personal.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norsania.norsania.ui.base.BaseActivity;

import personalinfo.PersonalInfoInjector;

import hg0.g_2;

/**
 * Abstract base that wires the concrete PersonalInfoActivity into its component; the listener is
 * registered in the constructor so it is in place before any context arrives.
 */
public abstract class HiltPersonalInfoActivity extends BaseActivity implements jg0.b_2 {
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

    HiltPersonalInfoActivity() {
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

    // Runs once, when the first context becomes available
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PersonalInfoInjector) p()).inject((PersonalInfoActivity) jg0.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gg0.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
}
