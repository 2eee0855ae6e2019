/*
 * Builds CampaignRepository objects for injection by pulling a CampaignNetworkDataSource from a
 * Provider at call time and passing it to the repository's constructor.
 */
package com.norsania.norsania.data.campaign;

import com.norsania.norsania.data.campaign.dataSource.network.CampaignNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignRepository_Factory implements Factory<CampaignRepository> {
  /**
   * Held as a Provider so that the data source is obtained only when get() runs, not when the
   * factory is built.
   */
  private final Provider<CampaignNetworkDataSource> campaignDataSourceProvider;

  public CampaignRepository_Factory(
      Provider<CampaignNetworkDataSource> campaignDataSourceProvider) {
    this.campaignDataSourceProvider = campaignDataSourceProvider;
  }

  @Override
  public CampaignRepository get() {
    // Each call asks the provider again and constructs a new repository, because this class keeps
    // no instance of its own.
    return newInstance(campaignDataSourceProvider.get());
  }

  public static CampaignRepository_Factory create(
      Provider<CampaignNetworkDataSource> campaignDataSourceProvider) {
    return new CampaignRepository_Factory(campaignDataSourceProvider);
  }

  public static CampaignRepository newInstance(CampaignNetworkDataSource campaignDataSource) {
    return new CampaignRepository(campaignDataSource);
  }
}
