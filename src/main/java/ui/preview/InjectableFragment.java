package ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import events.UiEvent;

import com.norsania.norsania.ui.campaign.preview.PreviewCampaignFragment;

import app.di.components.ComponentManager;
import app.di.internal.FragmentHelper;
import app.di.utils.ContextUtils;
import app.di.viewmodel.ViewModelFactories;

// Base fragment that wraps its context and injects the preview fragment once it is attached.
public abstract class InjectableFragment<VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseMvvmComposeFragment<VM, E> implements jg0.b_2 {

    /**
     * Created on the first attach or getContext call and never replaced afterwards.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the base context at the moment the wrapper is first created.
     */
    private boolean returnWrapperWhenDetached = false;

    /**
     * Volatile so the unlocked first check in componentManager() sees a fully published instance.
     */
    private volatile ComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injectOnce, which both onAttach overloads call.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager.wrapContext(super.getContext(), this);
            this.returnWrapperWhenDetached = ContextUtils.returnsWrapperWhenDetached(super.getContext());
        }
    }

    public final ComponentManager componentManager() {
        // Double-checked locking: createComponentManager runs at most once per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public w0_2.c_2 getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory instead of replacing it.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object p() {
        return componentManager().p();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is never replaced, so a second attach is accepted only for the activity it
        // was built for.
        jg0.c_2.c(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a failed injection is not retried. The component object must
        // implement PreviewFragmentInjector and this fragment must be a PreviewCampaignFragment,
        // or a cast throws.
        this.injected = true;
        ((PreviewFragmentInjector) p()).injectPreviewFragment((PreviewCampaignFragment) FragmentHelper.cast(this));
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
        // Returns a clone, leaving the parent's inflater untouched while this one uses the context
        // from wrapInflaterContext.
        return inflater.cloneInContext(ComponentManager.wrapInflaterContext(inflater, this));
    }

    @Override
    public Context getContext() {
        // When detached, this returns null unless the base context was flagged to keep returning
        // the wrapper.
        if (super.getContext() == null && !this.returnWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
