/*
 * Fills a FacebookLoginActivity's injected fields from two providers: the basket manager through
 * BaseActivity_MembersInjector's static setter, the ImagesManager through this class's own setter.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookLoginActivity_MembersInjector implements MembersInjector<FacebookLoginActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<ImagesManager> mImagesManagerProvider;

  public FacebookLoginActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mImagesManagerProvider = mImagesManagerProvider;
  }

  public static MembersInjector<FacebookLoginActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    return new FacebookLoginActivity_MembersInjector(mBasketMarketplaceManagerProvider, mImagesManagerProvider);
  }

  @Override
  public void injectMembers(FacebookLoginActivity instance) {
    // The base-class setter runs first, then this class's own; each call draws a new value from
    // its provider. getBackgroundImage dereferences mImagesManager, so it must be set by then.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMImagesManager(instance, mImagesManagerProvider.get());
  }

  public static void injectMImagesManager(FacebookLoginActivity instance, ImagesManager mImagesManager) {
    instance.mImagesManager = mImagesManager;
  }
}
