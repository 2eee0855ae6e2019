/*
 * Supplies CyvoTecMapper instances that need both a ResourcesProvider and HumanFormatterResources.
 * create stores the two providers, get resolves them, and newInstance passes the pair to the
 * mapper constructor in that argument order.
 */
package com.norsania.norsania.ui.campaign.preview;

import com.norsania.norsania.ui.common.ResourcesProvider;
import com.norsania.norsania.ui.common.date.HumanFormatterResources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CyvoTecMapper from two providers. Both are resolved on every get, so a new mapper
 * is made each call unless the providers cache.
 */
public final class CyvoTecMapper_Factory implements Factory<CyvoTecMapper> {
  private final Provider<ResourcesProvider> resourceProvider;

  private final Provider<HumanFormatterResources> humanFormatterProvider;

  public CyvoTecMapper_Factory(Provider<ResourcesProvider> resourceProvider,
      Provider<HumanFormatterResources> humanFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.humanFormatterProvider = humanFormatterProvider;
  }

  @Override
  public CyvoTecMapper get() {
    // The resource provider is resolved before the formatter provider, and if either get throws,
    // no mapper is built.
    return newInstance(resourceProvider.get(), humanFormatterProvider.get());
  }

  public static CyvoTecMapper_Factory create(Provider<ResourcesProvider> resourceProvider,
      Provider<HumanFormatterResources> humanFormatterProvider) {
    return new CyvoTecMapper_Factory(resourceProvider, humanFormatterProvider);
  }

  /**
   * Being static, it lets a caller that already holds both values build a mapper without going
   * through any Provider.
   */
  public static CyvoTecMapper newInstance(ResourcesProvider resourceProvider,
      HumanFormatterResources humanFormatterResources) {
    return new CyvoTecMapper(resourceProvider, humanFormatterResources);
  }
}
