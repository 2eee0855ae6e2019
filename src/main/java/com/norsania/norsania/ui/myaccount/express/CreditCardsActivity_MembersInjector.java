package com.norsania.norsania.ui.myaccount.express;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.myaccount.CreditCardsPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector of CreditCardsActivity (older ActivityComponent): the base activity's
 * basket manager, then the presenter.
 */
public final class CreditCardsActivity_MembersInjector implements MembersInjector<CreditCardsActivity> {
    private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

    private final Provider<CreditCardsPresenter> mPresenterProvider;

    public CreditCardsActivity_MembersInjector(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<CreditCardsPresenter> mPresenterProvider) {
        this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreditCardsActivity> create(
            Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
            Provider<CreditCardsPresenter> mPresenterProvider) {
        return new CreditCardsActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(CreditCardsActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(CreditCardsActivity instance, CreditCardsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
