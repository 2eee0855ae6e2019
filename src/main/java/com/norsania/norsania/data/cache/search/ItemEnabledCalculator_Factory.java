/*
 * Dagger factory that builds an ItemEnabledCalculator from a TimeProvider. get() asks the held
 * Provider for a TimeProvider on every call and passes it to newInstance, so each call yields a
 * new calculator; create wraps a provider, and newInstance constructs one directly.
 */
package com.norsania.norsania.data.cache.search;

import com.norsania.norsania.app.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemEnabledCalculator_Factory implements Factory<ItemEnabledCalculator> {
  private final Provider<TimeProvider> timeProvider;

  public ItemEnabledCalculator_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public ItemEnabledCalculator get() {
    return newInstance(timeProvider.get());
  }

  public static ItemEnabledCalculator_Factory create(Provider<TimeProvider> timeProvider) {
    return new ItemEnabledCalculator_Factory(timeProvider);
  }

  public static ItemEnabledCalculator newInstance(TimeProvider timeProvider) {
    return new ItemEnabledCalculator(timeProvider);
  }
}
