/*
 * Sets the BasketCounter field of a BasketStatusManager from a provider. injectMembers calls the
 * provider once per call and stores the result through injectMBasketCounter.
 */
package com.norsania.norsania.marketplace.managers.basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketStatusManager_MembersInjector implements MembersInjector<BasketStatusManager> {
  private final Provider<BasketCounter> mBasketCounterProvider;

  public BasketStatusManager_MembersInjector(Provider<BasketCounter> mBasketCounterProvider) {
    this.mBasketCounterProvider = mBasketCounterProvider;
  }

  public static MembersInjector<BasketStatusManager> create(
      Provider<BasketCounter> mBasketCounterProvider) {
    return new BasketStatusManager_MembersInjector(mBasketCounterProvider);
  }

  @Override
  public void injectMembers(BasketStatusManager instance) {
    injectMBasketCounter(instance, mBasketCounterProvider.get());
  }

  /**
   * BasketStatusManager's register and removeBasket dereference this field, so it has to be set
   * before either of them is called.
   */
  public static void injectMBasketCounter(BasketStatusManager instance,
      BasketCounter mBasketCounter) {
    instance.mBasketCounter = mBasketCounter;
  }
}
