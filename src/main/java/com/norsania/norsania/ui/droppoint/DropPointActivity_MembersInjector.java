/*
 * Fills DropPointActivity's injected fields from two providers. The basket marketplace manager is
 * set through BaseActivity's injector, and then the presenter is set here. Each injectMembers call
 * asks the providers again, so whether instances are shared depends on how the providers are
 * scoped.
 */
package com.norsania.norsania.ui.droppoint;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.droppoint.DropPointPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropPointActivity_MembersInjector implements MembersInjector<DropPointActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<DropPointPresenter> mPresenterProvider;

  public DropPointActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<DropPointPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DropPointActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<DropPointPresenter> mPresenterProvider) {
    return new DropPointActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DropPointActivity instance) {
    // The base class's field is set before the subclass's field.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static lets the presenter be set without building a whole injector. It needs mPresenter
   * to be non-private, which it is.
   */
  public static void injectMPresenter(DropPointActivity instance, DropPointPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
