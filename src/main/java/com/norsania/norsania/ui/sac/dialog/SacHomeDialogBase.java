package com.norsania.norsania.ui.sac.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.google.android.material.bottomsheet.b_2;

import hg0.f_2;

import jg0.c_2;
import jg0.d_2;

import sachome.SacHomeDialogComponent;

/**
 * Bottom-sheet dialog base that wraps its context and injects itself on attach.
 */
public abstract class SacHomeDialogBase
        extends b_2
        implements jg0.b_2 {

    private volatile f_2 componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextFixEnabled = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    SacHomeDialogBase() {
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag set from dg0.a_2 allows the wrapper to be
        // returned anyway.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        // The wrapper is built once and kept across later attaches.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextFixEnabled = dg0.a_2.a(super.getContext());
        }
    }

    @Override
    public w0_2.c_2 getDefaultViewModelProviderFactory() {
        return gg0.a_2.b(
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
        // A retained fragment re-attached to another activity would keep a wrapper around the old
        // one, so that case fails here.
        c_2.c(contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the wrapped context so inflated views see it.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to other threads.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }

    /**
     * Both onAttach overloads call this; the flag makes the second call do nothing.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((SacHomeDialogComponent) p()).inject((SACHomeDialog) d_2.a(this));
        }
    }
}
