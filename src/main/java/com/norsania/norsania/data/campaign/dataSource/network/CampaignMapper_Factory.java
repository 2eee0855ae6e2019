/*
 * Supplies CampaignMapper instances by resolving a ProductMapper and a ResourcesProvider from two
 * Providers and handing both to the mapper's constructor. create() wraps the providers in a new
 * factory, and newInstance() builds a mapper from objects that are already resolved.
 */
package com.norsania.norsania.data.campaign.dataSource.network;

import com.norsania.norsania.data.product.ProductMapper;
import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignMapper_Factory implements Factory<CampaignMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<ResourcesProvider> resourceProvider;

  public CampaignMapper_Factory(Provider<ProductMapper> productMapperProvider,
      Provider<ResourcesProvider> resourceProvider) {
    this.productMapperProvider = productMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CampaignMapper get() {
    // Both providers are queried on every call, product mapper first, so each get() yields a new
    // CampaignMapper.
    return newInstance(productMapperProvider.get(), resourceProvider.get());
  }

  public static CampaignMapper_Factory create(Provider<ProductMapper> productMapperProvider,
      Provider<ResourcesProvider> resourceProvider) {
    return new CampaignMapper_Factory(productMapperProvider, resourceProvider);
  }

  /**
   * Lets callers that already hold the two dependencies build a mapper without going through any
   * Provider.
   */
  public static CampaignMapper newInstance(ProductMapper productMapper,
      ResourcesProvider resourceProvider) {
    return new CampaignMapper(productMapper, resourceProvider);
  }
}
