/*
 * Dagger factory for StreetNumberValidator that pairs a Provider of ResourcesProvider with a
 * validator constructor call on each get().
 */
package com.norsania.norsania.validation;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreetNumberValidator_Factory implements Factory<StreetNumberValidator> {
  private final Provider<ResourcesProvider> resourceProvider;

  /**
   * Stores the Provider without calling it, so building the factory does not need the
   * ResourcesProvider to exist yet.
   */
  public StreetNumberValidator_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StreetNumberValidator get() {
    return newInstance(resourceProvider.get());
  }

  public static StreetNumberValidator_Factory create(
      Provider<ResourcesProvider> resourceProvider) {
    return new StreetNumberValidator_Factory(resourceProvider);
  }

  public static StreetNumberValidator newInstance(ResourcesProvider resourceProvider) {
    return new StreetNumberValidator(resourceProvider);
  }
}
