/*
 * Builds a BasketRequestsManager in two steps. First the constructor receives the AppComponent.
 * Then the parser, the context and the account manager are set through the static methods of
 * BasketRequestsManager_MembersInjector. Each get call produces a new instance and calls every
 * provider once.
 */
package com.norsania.norsania.marketplace.managers.basket;

import android.content.Context;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketRequestsManager_Factory implements Factory<BasketRequestsManager> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<BasketParser> mBasketParserProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  public BasketRequestsManager_Factory(Provider<AppComponent> appComponentProvider,
      Provider<BasketParser> mBasketParserProvider, Provider<Context> mContextProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    this.appComponentProvider = appComponentProvider;
    this.mBasketParserProvider = mBasketParserProvider;
    this.mContextProvider = mContextProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  @Override
  public BasketRequestsManager get() {
    // The constructor has already handed the instance to appComponent.inject. The three
    // assignments below run after it, so their values are the ones the fields finally hold.
    BasketRequestsManager instance = newInstance(appComponentProvider.get());
    BasketRequestsManager_MembersInjector.injectMBasketParser(instance, mBasketParserProvider.get());
    BasketRequestsManager_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasketRequestsManager_MembersInjector.injectMAccountManager(instance, mAccountManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; nothing is built until get is called.
   */
  public static BasketRequestsManager_Factory create(Provider<AppComponent> appComponentProvider,
      Provider<BasketParser> mBasketParserProvider, Provider<Context> mContextProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new BasketRequestsManager_Factory(appComponentProvider, mBasketParserProvider, mContextProvider, mAccountManagerProvider);
  }

  /**
   * Runs only the constructor, without the three field assignments that get adds.
   */
  public static BasketRequestsManager newInstance(AppComponent appComponent) {
    return new BasketRequestsManager(appComponent);
  }
}
