/*
 * Base fragment that sets up Hilt injection. It creates a FragmentComponentManager lazily, wraps
 * the fragment's context and layout inflater with Hilt's context wrapper, and injects members once
 * through VoucherStatusFragmentInjector. On attach, ensureContext builds the wrapper first, and
 * then inject casts the generated component to the injector and passes in this fragment cast to
 * MGMVoucherStatusFragment, so the fragment must be of that type. The default ViewModel factory is
 * routed through Hilt's fragment factory.
 */
package app.mgm.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsania.norsania.ui.mgm.animatedlanding.MGMVoucherStatusFragment;

import app.ui.mvvm.BaseMvvmViewModel;
import app.ui.mvvm.BaseViewBindingFragment;
import events.UiEvent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseViewBindingFragment<VB, VM, E> implements GeneratedComponentManager<Object> {

    /**
     * Created on first use under the lock; volatile so that the unlocked read in
     * getComponentManager sees a fully set value.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Built by ensureContext on the first attach and returned by getContext. onAttach(Activity)
     * uses it to detect a later attach to a different activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    private boolean disableGetContext = false;
    private boolean injected = false;

    // Injects the fragment's members only on the first attach.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((VoucherStatusFragmentInjector) generatedComponent()).inject((MGMVoucherStatusFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager is set, and the
     * check inside the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; getComponentManager calls it at
     * most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails the precondition check when a wrapper already exists for a different activity. The
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, the base context is null, so null is returned unless disableGetContext
        // allows the wrapper to be returned instead.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from createContextWrapper instead of the plain one from
        // super.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
