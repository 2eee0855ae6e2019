/*
 * Gives a Compose MVVM fragment Hilt injection by hand. On attach it wraps the host context
 * through FragmentComponentManager and then injects through a generated component that is built
 * lazily under a lock. getContext, the layout inflater and the default ViewModel factory all go
 * through the same Hilt manager. Both onAttach overloads run the same wrap-then-inject steps, and
 * the injected flag stops a second call from injecting again. Injection casts the component to
 * FragmentInjector and this fragment to SMSValidationFragment, so it works only for that subclass.
 */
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment<VM extends BaseMvvmViewModel, E extends UiEvent>
        extends BaseMvvmComposeFragment<VM, E> implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled for the host context; then getContext keeps
     * returning the wrapper even after super.getContext() is null.
     */
    private boolean parentContextAvailable = false;

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Only the first call does work: later calls find a non-null wrapper and keep both fields. It
     * reads super.getContext(), so it must run after super.onAttach.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * A thread that waited on the lock checks the field again, so only one manager is built.
     */
    public final FragmentComponentManager componentManager() {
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

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectSmsValidationFragment((SMSValidationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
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
        // Cloning the inflater with a Hilt wrapper lets views inflated for this fragment see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; attaching again
        // to another activity fails this check with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
