package com.norsania.norsania.ui.myaccount.CEP;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.myaccount.SearchCEPPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCEPActivity_MembersInjector implements MembersInjector<SearchCEPActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<SearchCEPPresenter> mPresenterProvider;

  public SearchCEPActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<SearchCEPPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchCEPActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<SearchCEPPresenter> mPresenterProvider) {
    return new SearchCEPActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchCEPActivity instance) {
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchCEPActivity instance, SearchCEPPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
