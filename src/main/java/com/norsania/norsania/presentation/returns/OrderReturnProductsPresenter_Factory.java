/*
 * Builds OrderReturnProductsPresenter for Dagger. It first calls the no-argument constructor and
 * then sets the three package-private fields through the static members-injector methods. Each
 * call to get() asks every Provider for a value, so scoping depends on the providers supplied. The
 * static create method wraps the providers, and newInstance gives a bare presenter.
 */
package com.norsania.norsania.presentation.returns;

import android.content.Context;

import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.ReturnsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnProductsPresenter_Factory implements Factory<OrderReturnProductsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<ReturnsManager> mReturnsManagerProvider;

  public OrderReturnProductsPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<ReturnsManager> mReturnsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mReturnsManagerProvider = mReturnsManagerProvider;
  }

  /**
   * Construction must come before injection, because the fields are set on an existing instance.
   * The order is context, account manager, then returns manager.
   */
  @Override
  public OrderReturnProductsPresenter get() {
    OrderReturnProductsPresenter instance = newInstance();
    OrderReturnProductsPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    OrderReturnProductsPresenter_MembersInjector.injectMAccountManager(
        instance, mAccountManagerProvider.get());
    OrderReturnProductsPresenter_MembersInjector.injectMReturnsManager(
        instance, mReturnsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No presenter is built until get() is called.
   */
  public static OrderReturnProductsPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<ReturnsManager> mReturnsManagerProvider) {
    return new OrderReturnProductsPresenter_Factory(
        mContextProvider, mAccountManagerProvider, mReturnsManagerProvider);
  }

  /**
   * Returns a presenter whose fields are all still null. Callers must inject them before using any
   * method.
   */
  public static OrderReturnProductsPresenter newInstance() {
    return new OrderReturnProductsPresenter();
  }
}
