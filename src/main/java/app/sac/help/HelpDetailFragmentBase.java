/*
 * Base for the help-detail fragment that wires it into a generated dependency component before it
 * is used. On either onAttach overload, it first wraps the base context and then injects once
 * through HelpDetailComponent, in that order. The component manager is created lazily and shared.
 * getContext and the layout inflater both hand out the component-aware wrapper instead of the raw
 * context, and the default view-model factory is routed through the fragment factory.
 */
package app.sac.help;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import com.norsania.norsania.ui.sac.detail.HelpDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.UiEvent;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HelpDetailFragmentBase<VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseMvvmComposeFragment<VM, E> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Copied from FragmentGetContextFix; when true, getContext returns the wrapper even without a
     * base context.
     */
    private boolean contextAvailable = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper and the flag are set only the first time, so repeated attaches keep the first
     * wrapper.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check avoids locking once the manager exists; the second check under the
        // lock stops two racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies only once.
    protected void injectIfNeeded() {
        // Both onAttach overloads call this, and the flag is set before injecting, so the second
        // call never injects again.
        if (!this.injected) {
            this.injected = true;
            ((HelpDetailComponent) generatedComponent()).inject((HelpDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach (no base context), null is returned unless the flag is true; otherwise the
        // wrapper is created on demand.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives inflated views the component-aware context
        // too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only when the existing wrapper resolves to the same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }
}
