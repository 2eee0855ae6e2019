/*
 * Creates GetTopCampaignsUC from a single CampaignRepository provider. get() resolves the
 * repository and passes it to newInstance on each call, so every call returns a new use case.
 */
package com.norsania.norsania.domain.campaign.useCase;

import com.norsania.norsania.data.campaign.CampaignRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopCampaignsUC_Factory implements Factory<GetTopCampaignsUC> {
  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public GetTopCampaignsUC_Factory(Provider<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public GetTopCampaignsUC get() {
    // The repository is fetched at call time rather than at construction, which lets its binding
    // decide whether instances are shared.
    return newInstance(campaignRepositoryProvider.get());
  }

  public static GetTopCampaignsUC_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new GetTopCampaignsUC_Factory(campaignRepositoryProvider);
  }

  public static GetTopCampaignsUC newInstance(CampaignRepository campaignRepository) {
    return new GetTopCampaignsUC(campaignRepository);
  }
}
