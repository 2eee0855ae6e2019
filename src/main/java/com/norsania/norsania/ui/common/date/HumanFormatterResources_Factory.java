/*
 * Builds a new HumanFormatterResources on each get() call from whatever ResourcesProvider the
 * injected provider returns at that moment. The static newInstance performs the same construction
 * for callers that already hold a ResourcesProvider.
 */
package com.norsania.norsania.ui.common.date;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HumanFormatterResources_Factory
    implements Factory<HumanFormatterResources> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public HumanFormatterResources_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HumanFormatterResources get() {
    // The resources provider is fetched on every call rather than stored, so each instance
    // receives the provider's answer at the moment it is built.
    return newInstance(resourcesProvider.get());
  }

  public static HumanFormatterResources_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new HumanFormatterResources_Factory(resourcesProvider);
  }

  /** Proxies {@link HumanFormatterResources#HumanFormatterResources(ResourcesProvider)}. */
  public static HumanFormatterResources newInstance(ResourcesProvider resourcesProvider) {
    return new HumanFormatterResources(resourcesProvider);
  }
}
