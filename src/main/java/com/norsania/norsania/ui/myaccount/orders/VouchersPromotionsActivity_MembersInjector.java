package com.norsania.norsania.ui.myaccount.orders;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.vouchers.VouchersPromotionsPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector of VouchersPromotionsActivity (older ActivityComponent): the base activity's
 * basket manager, then the presenter.
 */
public final class VouchersPromotionsActivity_MembersInjector implements MembersInjector<VouchersPromotionsActivity> {
    private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

    private final Provider<VouchersPromotionsPresenter> mPresenterProvider;

    public VouchersPromotionsActivity_MembersInjector(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<VouchersPromotionsPresenter> mPresenterProvider) {
        this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VouchersPromotionsActivity> create(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<VouchersPromotionsPresenter> mPresenterProvider) {
        return new VouchersPromotionsActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(VouchersPromotionsActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(VouchersPromotionsActivity instance, VouchersPromotionsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
