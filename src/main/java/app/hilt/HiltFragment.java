/*
 * Base fragment that connects Hilt injection to the MVVM compose base. On attach it builds a
 * context wrapper once and injects once, casting the generated component to InstallmentInjector
 * and itself to InstallmentListFragment, so any other subclass fails that cast. getContext, the
 * layout inflater and the view model factory all go through the component. The component manager
 * is created lazily under a lock and shared by every later call.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import com.norsania.norsania.ui.checkout.fragments.installments.InstallmentListFragment;

import events.UiEvent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment<VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseMvvmComposeFragment<VM, E> implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix = false;
    private final Object lock = new Object();
    /**
     * Set before injecting so the two onAttach overloads never inject twice; a failed injection is
     * not retried.
     */
    private boolean injected = false;

    private void ensureContext() {
        // Only the first call builds the wrapper; later attaches reuse it, which is why
        // onAttach(Activity) checks the activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second check under the lock stops two racing threads from each creating a
                // manager.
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

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((InstallmentInjector) generatedComponent()).injectInstallment((InstallmentListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context, return null instead of a stale wrapper, unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // The wrapper made on first attach is tied to that activity, so attaching to a different
        // one fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated here see the component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
