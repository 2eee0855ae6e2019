package com.norsania.norsania.ui.orders.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.w0_2;

import com.norsania.norsania.ui.base.BaseActivity;

import hg0.g_2;

import orders.OrdersActivityComponent;

/**
 * Base for the orders screen: supplies the injection component and injects the activity once its
 * context is available.
 */
public abstract class OrdersActivityBase extends BaseActivity implements jg0.b_2 {

    private volatile hg0.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private g_2 viewModelHolder;

    /**
     * The listener is registered in the constructor so injection happens before onCreate body code
     * reads injected fields.
     */
    OrdersActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelHolder();
    }

    private void initViewModelHolder() {
        // Needs the component manager, which is created lazily on first access.
        viewModelHolder = getComponentManager().b();
        if (viewModelHolder.b()) {
            viewModelHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached initViewModelHolder, so the release call is guarded.
        if (viewModelHolder != null) {
            viewModelHolder.a();
        }
    }

    @Override
    public w0_2.c_2 getDefaultViewModelProviderFactory() {
        return gg0.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to other threads.
     */
    public final hg0.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected hg0.a_2 createComponentManager() {
        return new hg0.a_2(this);
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }

    /**
     * The flag keeps inject from running twice if the context listener fires again.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((OrdersActivityComponent) p()).inject((OrdersActivity) jg0.d_2.a(this));
        }
    }
}
