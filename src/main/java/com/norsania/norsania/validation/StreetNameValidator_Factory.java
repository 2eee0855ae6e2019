/*
 * Dagger factory that builds StreetNameValidator from a ResourcesProvider obtained through an
 * injected Provider.
 */
package com.norsania.norsania.validation;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreetNameValidator_Factory implements Factory<StreetNameValidator> {
  /**
   * Held unresolved so the ResourcesProvider is fetched only when a validator is requested.
   */
  private final Provider<ResourcesProvider> resourceProvider;

  public StreetNameValidator_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StreetNameValidator get() {
    // Returns a new validator on each call; this factory keeps no instance.
    return newInstance(resourceProvider.get());
  }

  public static StreetNameValidator_Factory create(Provider<ResourcesProvider> resourceProvider) {
    return new StreetNameValidator_Factory(resourceProvider);
  }

  public static StreetNameValidator newInstance(ResourcesProvider resourceProvider) {
    return new StreetNameValidator(resourceProvider);
  }
}
