/*
 * Builds BasketPresenter objects for Dagger. The presenter is made with its no-argument
 * constructor, and all five of its dependencies are then set on its fields. The two fields
 * BasketPresenter gets from BasePresenter (context and error reporter) are written through
 * BasePresenter_MembersInjector. The three basket fields are written through
 * BasketPresenter_MembersInjector. Each get() call asks every provider again, so whether two
 * presenters share a dependency depends on how that provider is scoped.
 */
package com.norsania.norsania.presentation.basket;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketPresenter_Factory implements Factory<BasketPresenter> {
  /**
   * Each of the five providers fills one injected field, and each one is only queried inside
   * get().
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<MyAccountDataProvider> mAccountDataProvider;

  public BasketPresenter_Factory(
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

  @Override
  public BasketPresenter get() {
    // The constructor takes nothing, so the presenter has none of its dependencies until the five
    // writes below have run.
    BasketPresenter instance = newInstance();
    // The BasePresenter fields are set first, then the basket-specific ones, in the same order
    // that injectMembers uses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    BasketPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider.get());
    BasketPresenter_MembersInjector.injectMAccountManager(instance, mAccountManagerProvider.get());
    BasketPresenter_MembersInjector.injectMAccountDataProvider(instance, mAccountDataProvider.get());
    return instance;
  }

  public static BasketPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<MyAccountDataProvider> mAccountDataProvider) {
    // This only stores the providers, and nothing is resolved until get() is called.
    return new BasketPresenter_Factory(mContextProvider, errorReporterProvider, mBasketManagerProvider, mAccountManagerProvider, mAccountDataProvider);
  }

  /**
   * The result has no fields set, so a caller that uses it directly must inject the members
   * itself, for example with BasketPresenter_MembersInjector.
   */
  public static BasketPresenter newInstance() {
    return new BasketPresenter();
  }
}
