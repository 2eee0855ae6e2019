/*
 * Dagger factory for BrazilZipCodeValidator: get() asks the stored Provider for a
 * ResourcesProvider and passes it to newInstance, which calls the validator's constructor.
 */
package com.norsania.norsania.validation;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazilZipCodeValidator_Factory implements Factory<BrazilZipCodeValidator> {
  private final Provider<ResourcesProvider> resourceProvider;

  public BrazilZipCodeValidator_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BrazilZipCodeValidator get() {
    // The provider is queried on every call rather than once at construction, so each validator
    // gets whatever instance the provider returns at that moment.
    return newInstance(resourceProvider.get());
  }

  public static BrazilZipCodeValidator_Factory create(
      Provider<ResourcesProvider> resourceProvider) {
    return new BrazilZipCodeValidator_Factory(resourceProvider);
  }

  public static BrazilZipCodeValidator newInstance(ResourcesProvider resourceProvider) {
    return new BrazilZipCodeValidator(resourceProvider);
  }
}
