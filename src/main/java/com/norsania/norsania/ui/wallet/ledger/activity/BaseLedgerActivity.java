/*
 * Wires WalletLedgerActivity into Hilt. The component manager is created lazily on first use. As
 * soon as a context is available, the activity component injects WalletLedgerActivity through
 * WalletLedgerInjector. View models are built with Hilt's activity factory. onCreate ties the
 * saved-state holder to the view-model creation extras, and onDestroy clears it.
 */
package com.norsania.norsania.ui.wallet.ledger.activity;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import com.norsania.norsania.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WalletLedgerActivity (its wallet journal and return-money fragments are Hilt fragments): it is
 * injected from its activity component once the first context is available, and its view models come from the
 * component's factory.
 */
public abstract class BaseLedgerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked creation in componentManager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject so that the component injects this activity at most once.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Injection runs from the
     * context-available listener, which fires during onCreate's super call, before a subclass's
     * own onCreate code uses injected fields.
     */
    BaseLedgerActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given the default creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory as a fallback for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
            // The flag is set before injecting, so a re-entrant call does nothing.
            injected = true;
            ((WalletLedgerInjector) generatedComponent()).inject(UnsafeCasts.<WalletLedgerActivity>unsafeCast(this));
        }
    }
}
