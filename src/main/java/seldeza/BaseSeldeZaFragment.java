package seldeza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.norsania.norsania.ui.myaccount.cep.search.SeldeZaFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import events.UiEvent;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

/**
 * Hilt-aware fragment for the CEP search screen
 *
 * This fragment serves as a base for SeldeZaFragment to enable Hilt dependency injection.
 */
public abstract class BaseSeldeZaFragment<VM extends BaseMvvmViewModel, E extends UiEvent>
        extends BaseMvvmComposeFragment<VM, E>
        implements GeneratedComponentManager {

    /**
     * Created lazily by getComponentManager under componentLock. It is volatile so that the
     * unlocked first check sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextRetained = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public BaseSeldeZaFragment() {
        super();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the library's getContext fix is disabled. When it is, getContext
            // keeps returning the wrapper even after super.getContext() becomes null.
            contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Returns null after detach unless contextRetained says to keep handing out the old
        // wrapper.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when the fragment is attached to the context.
     * Initializes Hilt dependency injection.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads call this. The injected flag keeps injection to one run per
        // instance.
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt context wrapper, so views inflated through it can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Performs Hilt dependency injection.
     * Casts the fragment to the generated entry point interface and injects it.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second onAttach call is ignored. If the lines below
            // throw, the flag stays true and injection is not retried.
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // SeldeZaEntryPoint.
            SeldeZaEntryPoint entryPoint = (SeldeZaEntryPoint) generatedComponent();
            // Throws ClassCastException unless the runtime instance is a SeldeZaFragment.
            entryPoint.j((SeldeZaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Deprecated
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // contextWrapper is never cleared. Reattaching to a different activity therefore throws
        // IllegalStateException here rather than keeping the old wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
