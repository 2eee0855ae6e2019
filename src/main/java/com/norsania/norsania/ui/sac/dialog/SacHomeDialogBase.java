/*
 * Supplies Hilt injection for SACHomeDialog, a bottom-sheet dialog fragment. Both onAttach
 * overloads build a context wrapper through FragmentComponentManager and then inject once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so code and views in the fragment
 * see the Hilt-aware context rather than the plain activity. The component manager is created
 * lazily under a lock and backs both injection and generatedComponent, and the default view-model
 * factory is wrapped for Hilt view models.
 */
package com.norsania.norsania.ui.sac.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import sachome.SacHomeDialogComponent;

public abstract class SacHomeDialogBase
        extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;
    /**
     * Created on the first attach or getContext call and reused afterwards, so it keeps wrapping
     * the context of the first attachment.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixEnabled = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    SacHomeDialogBase() {
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag set from FragmentGetContextFix allows the wrapper to be
        // returned anyway.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Builds the wrapper and reads the flag only the first time; later calls leave both values
     * unchanged.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-annotated view models are created by Hilt and
        // others fall back to the super factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so a mismatched activity fails this check with the given message.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a Hilt wrapper context, so views inflated for this fragment use
        // the fragment's Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectFragment() {
        // The flag is set before inject, so the two onAttach paths or a re-entrant call cannot
        // inject twice; the cast assumes this object is a SACHomeDialog.
        if (!injected) {
            injected = true;
            ((SacHomeDialogComponent) generatedComponent()).inject((SACHomeDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
