/*
 * Builds BriteRiaMapper instances for the Dagger graph: get() resolves a ResourcesProvider from
 * the wrapped provider on each call and passes it to newInstance, which is the one place here that
 * calls the mapper's constructor.
 */
package com.norsania.norsania.ui.briteria;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriteRiaMapper_Factory implements Factory<BriteRiaMapper> {
  private final Provider<ResourcesProvider> resourceProvider;

  public BriteRiaMapper_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BriteRiaMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static BriteRiaMapper_Factory create(Provider<ResourcesProvider> resourceProvider) {
    return new BriteRiaMapper_Factory(resourceProvider);
  }

  public static BriteRiaMapper newInstance(ResourcesProvider resourceProvider) {
    return new BriteRiaMapper(resourceProvider);
  }
}
