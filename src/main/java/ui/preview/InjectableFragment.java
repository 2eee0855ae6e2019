/*
 * Hilt-managed base for the preview fragment. On attach it builds a context wrapper from the host
 * context, then injects once through the generated component: the component is cast to
 * PreviewFragmentInjector and this fragment to PreviewCampaignFragment. The component manager is
 * created lazily under double-checked locking. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, and each onAttach overload runs initContextWrapper before injectOnce.
 */
package ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import events.UiEvent;

import com.norsania.norsania.ui.campaign.preview.PreviewCampaignFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Base fragment that wraps its context and injects the preview fragment once it is attached.
public abstract class InjectableFragment<VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseMvvmComposeFragment<VM, E> implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach or getContext call and then reused. onAttach(Activity) rejects a
     * later attach whose activity differs from the one this wrapper resolves to.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set together with the wrapper from FragmentGetContextFix. When true, getContext keeps
     * returning the wrapper after super.getContext() has become null.
     */
    private boolean returnWrapperWhenDetached = false;

    /**
     * volatile so the unlocked first check in componentManager never sees a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call injectOnce, so this flag stops a second call from injecting
     * again.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() rather than the overridden getContext, which would call back
            // into this method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.returnWrapperWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Goes through the overridable createComponentManager, so subclasses can
                    // supply their own manager.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before injection, so if injection throws it is not retried on the next
        // attach.
        this.injected = true;
        ((PreviewFragmentInjector) generatedComponent()).injectPreviewFragment((PreviewCampaignFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so inflated views see the
        // component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // For example, once detached with the flag false this returns null; with the flag true it
        // returns the existing or newly built wrapper.
        if (super.getContext() == null && !this.returnWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
