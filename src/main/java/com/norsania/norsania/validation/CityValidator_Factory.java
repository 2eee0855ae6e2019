/*
 * Dagger factory for CityValidator that resolves its ResourcesProvider dependency through a
 * Provider and builds a new validator on each get().
 */
package com.norsania.norsania.validation;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityValidator_Factory implements Factory<CityValidator> {
  private final Provider<ResourcesProvider> resourceProvider;

  public CityValidator_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CityValidator get() {
    return newInstance(resourceProvider.get());
  }

  public static CityValidator_Factory create(Provider<ResourcesProvider> resourceProvider) {
    return new CityValidator_Factory(resourceProvider);
  }

  /**
   * Builds the validator from an already resolved ResourcesProvider without the Provider step;
   * get() delegates here.
   */
  public static CityValidator newInstance(ResourcesProvider resourceProvider) {
    return new CityValidator(resourceProvider);
  }
}
