package sms;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import com.norsania.norsania.ui.sms.SMSValidationFragment;

import events.UiEvent;

import hg0.f_2;

import jg0.b_2;
import jg0.c_2;

/**
 * Base fragment that wraps its context once and injects itself on first attach. Both onAttach
 * overloads run the same setup, and the injected flag makes the second call a no-op.
 */
public abstract class BaseHiltFragment<VM extends BaseMvvmViewModel, E extends UiEvent>
        extends BaseMvvmComposeFragment<VM, E> implements b_2 {

    private ContextWrapper contextWrapper;
    private boolean parentContextAvailable = false;

    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            parentContextAvailable = dg0.a_2.a(super.getContext());
        }
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: the second check under the lock keeps two threads from each
        // creating a manager.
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

    protected void injectFragment() {
        if (!injected) {
            // Set before the injection call, so a second onAttach or a re-entrant call never
            // injects twice.
            injected = true;
            ((FragmentInjector) p()).injectSmsValidationFragment((SMSValidationFragment) jg0.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach unless a parent context was already recorded;
        // otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gg0.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes views inflated by this fragment see the wrapped context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // contextWrapper is never cleared, so the check passes only on the first attach or when
        // the wrapper was built around this same activity.
        c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
