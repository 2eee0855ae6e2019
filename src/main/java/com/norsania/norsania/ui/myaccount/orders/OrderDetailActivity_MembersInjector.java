/*
 * Fills OrderDetailActivity's @Inject fields under Dagger's MembersInjector contract. It holds one
 * Provider per dependency and, on each injectMembers call, takes a value from each one. The basket
 * marketplace manager is set first through the base activity's injector, then the presenter and
 * date formatter through this class's static setters.
 */
package com.norsania.norsania.ui.myaccount.orders;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.myaccount.OrderDetailPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

    private final Provider<OrderDetailPresenter> mPresenterProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    public OrderDetailActivity_MembersInjector(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<OrderDetailPresenter> mPresenterProvider,
            Provider<DateFormatter> dateFormatterProvider) {
        // The providers are held, not their values, so each injection asks the provider again.
        this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<OrderDetailPresenter> mPresenterProvider,
            Provider<DateFormatter> dateFormatterProvider) {
        return new OrderDetailActivity_MembersInjector(
                mBasketMarketplaceManagerProvider,
                mPresenterProvider,
                dateFormatterProvider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        // The field inherited from the base activity is set through that class's own injector,
        // since it is not declared here.
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
                instance, mBasketMarketplaceManagerProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectDateFormatter(instance, dateFormatterProvider.get());
    }

    public static void injectMPresenter(
            OrderDetailActivity instance, OrderDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectDateFormatter(
            OrderDetailActivity instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
