/*
 * Creates CampaignNetworkDataSource objects from three dependencies: a ProductManager, a
 * CampaignMapper and a UrlDataSource. The factory stores one Provider per dependency, and get()
 * resolves them in that order before newInstance() calls the three-argument constructor. The three
 * parameters have distinct types, so the compiler catches any mismatch between newInstance() and
 * the constructor's parameter order.
 */
package com.norsania.norsania.data.campaign.dataSource.network;

import com.norsania.norsania.data.url.UrlDataSource;
import com.norsania.norsania.manager.ProductManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignNetworkDataSource_Factory implements Factory<CampaignNetworkDataSource> {
  private final Provider<ProductManager> productManagerProvider;

  private final Provider<CampaignMapper> campaignMapperProvider;

  private final Provider<UrlDataSource> urlDataSourceProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory does not create any of
   * the three dependencies.
   */
  public CampaignNetworkDataSource_Factory(Provider<ProductManager> productManagerProvider,
      Provider<CampaignMapper> campaignMapperProvider,
      Provider<UrlDataSource> urlDataSourceProvider) {
    this.productManagerProvider = productManagerProvider;
    this.campaignMapperProvider = campaignMapperProvider;
    this.urlDataSourceProvider = urlDataSourceProvider;
  }

  @Override
  public CampaignNetworkDataSource get() {
    // Resolves the product manager, the mapper and the URL data source in that order on every
    // call, and builds a new data source each time.
    return newInstance(productManagerProvider.get(), campaignMapperProvider.get(), urlDataSourceProvider.get());
  }

  public static CampaignNetworkDataSource_Factory create(
      Provider<ProductManager> productManagerProvider,
      Provider<CampaignMapper> campaignMapperProvider,
      Provider<UrlDataSource> urlDataSourceProvider) {
    return new CampaignNetworkDataSource_Factory(productManagerProvider, campaignMapperProvider, urlDataSourceProvider);
  }

  public static CampaignNetworkDataSource newInstance(ProductManager productManager,
      CampaignMapper campaignMapper, UrlDataSource urlDataSource) {
    return new CampaignNetworkDataSource(productManager, campaignMapper, urlDataSource);
  }
}
