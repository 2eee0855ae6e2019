/*
 * Sets the injected fields of AssociateAccountsActivity. It fills BaseActivity's basket manager
 * through that class's injector, then sets its own FacebookApi, taking each value from its
 * Provider at injection time.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociateAccountsActivity_MembersInjector implements MembersInjector<AssociateAccountsActivity> {
  /**
   * Provider for the field declared in BaseActivity, which is filled through
   * BaseActivity_MembersInjector.
   */
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<FacebookApi> mFacebookApiProvider;

  public AssociateAccountsActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<FacebookApi> mFacebookApiProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mFacebookApiProvider = mFacebookApiProvider;
  }

  /**
   * Static factory that does the same as the constructor, pairing each Provider with its field.
   */
  public static MembersInjector<AssociateAccountsActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<FacebookApi> mFacebookApiProvider) {
    return new AssociateAccountsActivity_MembersInjector(mBasketMarketplaceManagerProvider, mFacebookApiProvider);
  }

  @Override
  public void injectMembers(AssociateAccountsActivity instance) {
    // Base-class fields are set first, then this class's own field. Each get() call asks the
    // Provider for an instance on every injection.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMFacebookApi(instance, mFacebookApiProvider.get());
  }

  public static void injectMFacebookApi(AssociateAccountsActivity instance,
      FacebookApi mFacebookApi) {
    // Writes the package-private field directly, which works because this class sits in the same
    // package as the activity.
    instance.mFacebookApi = mFacebookApi;
  }
}
