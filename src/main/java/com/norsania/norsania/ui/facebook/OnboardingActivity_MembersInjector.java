/*
 * Fills OnboardingActivity's injected fields from two Providers: the basket marketplace manager
 * declared on BaseActivity and the activity's own ImagesManager. injectMembers sets the base-class
 * field first, through BaseActivity_MembersInjector's static method, and then mImagesManager. It
 * takes a fresh get() from each provider per call.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<ImagesManager> mImagesManagerProvider;

  public OnboardingActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mImagesManagerProvider = mImagesManagerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    return new OnboardingActivity_MembersInjector(mBasketMarketplaceManagerProvider, mImagesManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The field belongs to BaseActivity, so it is set through that class's injector rather than
    // here.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMImagesManager(instance, mImagesManagerProvider.get());
  }

  /**
   * Static, so callers can set mImagesManager without building an injector.
   */
  public static void injectMImagesManager(OnboardingActivity instance, ImagesManager mImagesManager) {
    instance.mImagesManager = mImagesManager;
  }
}
