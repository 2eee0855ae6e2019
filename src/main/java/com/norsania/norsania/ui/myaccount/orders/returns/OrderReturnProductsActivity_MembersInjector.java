/*
 * Fills the injected fields of an OrderReturnProductsActivity from two Providers held since
 * construction. injectMembers first passes the basket marketplace manager to
 * BaseActivity_MembersInjector, which sets the field the base activity declares, and then sets
 * mPresenter directly. Each call to injectMembers asks both Providers for a value again, so what
 * the activity receives depends on how each Provider is scoped.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.returns.OrderReturnProductsPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReturnProductsActivity_MembersInjector implements MembersInjector<OrderReturnProductsActivity> {
    private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

    private final Provider<OrderReturnProductsPresenter> mPresenterProvider;

    public OrderReturnProductsActivity_MembersInjector(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<OrderReturnProductsPresenter> mPresenterProvider) {
        this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the instance typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<OrderReturnProductsActivity> create(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<OrderReturnProductsPresenter> mPresenterProvider) {
        return new OrderReturnProductsActivity_MembersInjector(
                mBasketMarketplaceManagerProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderReturnProductsActivity instance) {
        // The base activity's field is set first, before the presenter.
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
                instance, mBasketMarketplaceManagerProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static, so a presenter can be set on an activity without an injector instance; it writes the
     * field directly, so mPresenter must not be private.
     */
    public static void injectMPresenter(
            OrderReturnProductsActivity instance,
            OrderReturnProductsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
