/*
 * Assigns the parser, context and account manager fields of a BasketRequestsManager from
 * providers. injectMembers calls each provider once and stores the results through the static
 * inject methods, in the order parser, context, account manager. BasketRequestsManager_Factory
 * also calls these methods directly after construction.
 */
package com.norsania.norsania.marketplace.managers.basket;

import android.content.Context;

import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketRequestsManager_MembersInjector implements MembersInjector<BasketRequestsManager> {
  private final Provider<BasketParser> mBasketParserProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public BasketRequestsManager_MembersInjector(Provider<BasketParser> mBasketParserProvider,
      Provider<Context> mContextProvider, Provider<MyAccountManager> mAccountManagerProvider) {
    this.mBasketParserProvider = mBasketParserProvider;
    this.mContextProvider = mContextProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  public static MembersInjector<BasketRequestsManager> create(
      Provider<BasketParser> mBasketParserProvider, Provider<Context> mContextProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new BasketRequestsManager_MembersInjector(mBasketParserProvider, mContextProvider, mAccountManagerProvider);
  }

  @Override
  public void injectMembers(BasketRequestsManager instance) {
    injectMBasketParser(instance, mBasketParserProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
  }

  public static void injectMBasketParser(BasketRequestsManager instance,
      BasketParser mBasketParser) {
    instance.mBasketParser = mBasketParser;
  }

  public static void injectMContext(BasketRequestsManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Writes the protected mAccountManager directly, which is allowed because this class is in the
   * same package.
   */
  public static void injectMAccountManager(BasketRequestsManager instance,
      MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }
}
