/*
 * Sets the three injectable fields of an existing OrderReturnProductsPresenter. injectMembers
 * pulls one value from each stored Provider and passes it to the matching static setter. The
 * factory calls those setters directly with its own providers. The setters write the fields
 * directly, which only works because those fields are package-private and this class is in the
 * same package.
 */
package com.norsania.norsania.presentation.returns;

import android.content.Context;

import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.ReturnsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReturnProductsPresenter_MembersInjector implements MembersInjector<OrderReturnProductsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<ReturnsManager> mReturnsManagerProvider;

  public OrderReturnProductsPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<ReturnsManager> mReturnsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mReturnsManagerProvider = mReturnsManagerProvider;
  }

  public static MembersInjector<OrderReturnProductsPresenter> create(
      Provider<Context> mContextProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<ReturnsManager> mReturnsManagerProvider) {
    return new OrderReturnProductsPresenter_MembersInjector(
        mContextProvider, mAccountManagerProvider, mReturnsManagerProvider);
  }

  /**
   * Asks each provider for one value per call and sets the context, the account manager and the
   * returns manager, in that order. Any earlier values are overwritten.
   */
  @Override
  public void injectMembers(OrderReturnProductsPresenter instance) {
    injectMContext(instance, mContextProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMReturnsManager(instance, mReturnsManagerProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument leaves the presenter with a null
   * context.
   */
  public static void injectMContext(OrderReturnProductsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Replaces the manager used by getUserAddress.
   */
  public static void injectMAccountManager(
      OrderReturnProductsPresenter instance, MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  /**
   * Replaces the manager that holds the shared return state. Swapping it after the product list
   * has been loaded would lose that list for later position-based calls.
   */
  public static void injectMReturnsManager(
      OrderReturnProductsPresenter instance, ReturnsManager mReturnsManager) {
    instance.mReturnsManager = mReturnsManager;
  }
}
