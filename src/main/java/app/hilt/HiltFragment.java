package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import com.norsania.norsania.ui.checkout.fragments.installments.InstallmentListFragment;

import events.UiEvent;

import hg0.f_2;

import jg0.b_2;
import jg0.d_2;

/**
 * Base class that wraps the context and injects dependencies once, on the first attach.
 */
public abstract class HiltFragment<VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseMvvmComposeFragment<VM, E> implements b_2 {

    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private boolean disableGetContextFix = false;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Creates the wrapper only once. The flag for skipping the null-context check is read at the
     * same time.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContextFix = dg0.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: componentManager is volatile, so once it is published every thread
     * sees the fully built manager.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    /**
     * Not synchronized. The injected flag assumes attach is called on a single thread.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((InstallmentInjector) generatedComponent()).injectInstallment((InstallmentListFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, null is returned unless the fix is disabled. In that case ensureContext
        // wraps whatever super returns.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public w0_2.c_2 getDefaultViewModelProviderFactory() {
        return gg0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a retained fragment is attached to a different activity than the one the
        // wrapper was built for.
        jg0.c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that inflated views get the wrapped context.
        return superInflater.cloneInContext(f_2.c(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().p();
    }
}
