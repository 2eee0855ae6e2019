/*
 * Builds PremiumOfferMapper objects for Dagger from a single ResourcesProvider provider. create()
 * stores the provider, and each get() fetches a ResourcesProvider and passes it through
 * newInstance to the mapper's constructor, returning a new mapper every time.
 */
package com.norsania.norsania.ui.checkout.basket.mapper;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumOfferMapper_Factory implements Factory<PremiumOfferMapper> {
  private final Provider<ResourcesProvider> resourceProvider;

  public PremiumOfferMapper_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PremiumOfferMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static PremiumOfferMapper_Factory create(
      Provider<ResourcesProvider> resourceProvider) {
    return new PremiumOfferMapper_Factory(resourceProvider);
  }

  public static PremiumOfferMapper newInstance(ResourcesProvider resourceProvider) {
    return new PremiumOfferMapper(resourceProvider);
  }
}
