/*
 * Builds an ExpiredCampaignMapper around a ResourcesProvider. get resolves the provider and passes
 * the result to newInstance, which calls the mapper constructor, while create only wraps the
 * provider for later use.
 */
package com.norsania.norsania.ui.campaign.expired;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiredCampaignMapper_Factory implements Factory<ExpiredCampaignMapper> {
  private final Provider<ResourcesProvider> resourceProvider;

  public ExpiredCampaignMapper_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ExpiredCampaignMapper get() {
    // A fresh mapper is made on every get, and this factory keeps no instance.
    return newInstance(resourceProvider.get());
  }

  public static ExpiredCampaignMapper_Factory create(
      Provider<ResourcesProvider> resourceProvider) {
    return new ExpiredCampaignMapper_Factory(resourceProvider);
  }

  public static ExpiredCampaignMapper newInstance(ResourcesProvider resourceProvider) {
    return new ExpiredCampaignMapper(resourceProvider);
  }
}
