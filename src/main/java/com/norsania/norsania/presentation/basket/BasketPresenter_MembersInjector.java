/*
 * Fills the injectable fields of a BasketPresenter that already exists. injectMembers calls get()
 * once on each of its five providers. It writes the two BasePresenter fields through
 * BasePresenter_MembersInjector, then the three basket fields through the static methods below.
 * BasketPresenter_Factory calls these same static methods after it constructs a presenter, so both
 * routes store the same kinds of dependency in the same fields.
 */
package com.norsania.norsania.presentation.basket;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketPresenter_MembersInjector implements MembersInjector<BasketPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<MyAccountDataProvider> mAccountDataProvider;

  public BasketPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<MyAccountDataProvider> mAccountDataProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mBasketManagerProvider = mBasketManagerProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mAccountDataProvider = mAccountDataProvider;
  }

  /**
   * This only stores the providers, and no dependency is fetched until injectMembers runs.
   */
  public static MembersInjector<BasketPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<MyAccountDataProvider> mAccountDataProvider) {
    return new BasketPresenter_MembersInjector(mContextProvider, errorReporterProvider, mBasketManagerProvider, mAccountManagerProvider, mAccountDataProvider);
  }

  @Override
  public void injectMembers(BasketPresenter instance) {
    // The BasePresenter fields come first here as well. Calling this again on the same instance
    // overwrites every field with fresh provider results.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMBasketManager(instance, mBasketManagerProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMAccountDataProvider(instance, mAccountDataProvider.get());
  }

  /**
   * This is a direct assignment with no null check, so a null passed in leaves the field null. It
   * reaches the field directly, so the field must be visible within this package.
   */
  public static void injectMBasketManager(BasketPresenter instance, BasketManager mBasketManager) {
    instance.mBasketManager = mBasketManager;
  }

  /**
   * This follows the same direct-assignment rule as injectMBasketManager. It is also called by
   * BasketPresenter_Factory.get().
   */
  public static void injectMAccountManager(BasketPresenter instance,
      MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  /**
   * This is the last of the five writes, and once it is done the presenter has every injected
   * field set.
   */
  public static void injectMAccountDataProvider(BasketPresenter instance,
      MyAccountDataProvider mAccountDataProvider) {
    instance.mAccountDataProvider = mAccountDataProvider;
  }
}
