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

import hg0.f_2;

import jg0.b_2;
import jg0.c_2;
import jg0.d_2;

/**
 * Base for the voucher status fragment. It supplies a wrapped context, a lazily built component
 * manager and one-time member injection.
 */
public abstract class HiltFragmentBase<VB extends la.a_2, VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseViewBindingFragment<VB, VM, E> implements b_2 {

    /**
     * volatile so the double-checked lock in getComponentManager publishes a fully built instance
     * to other threads.
     */
    private volatile f_2 componentManager;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContext = false;
    private boolean injected = false;

    // Injects the fragment's members only on the first attach.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((VoucherStatusFragmentInjector) p()).inject((MGMVoucherStatusFragment) d_2.a(this));
        }
    }

    private void ensureContext() {
        // Built once and then reused. disableGetContext is set only here, from the base context
        // present at that moment.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContext = dg0.a_2.a(super.getContext());
        }
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gg0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on a first attach, or a reattach to the same activity the wrapper was built from.
        c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        // Unlike onAttach(Activity), this overload performs no same-context check.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless disableGetContext was set; in that case the
        // wrapper is built or reused.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from f_2.c instead of the plain one from
        // super.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }
}
