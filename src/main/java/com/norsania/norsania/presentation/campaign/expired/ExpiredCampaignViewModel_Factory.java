/*
 * Builds ExpiredCampaignViewModel objects using constructor injection only. get() takes the
 * top-campaigns use case and the mapper from their providers and passes both to the constructor.
 * No field is set after construction, and each call returns a new view model.
 */
package com.norsania.norsania.presentation.campaign.expired;

import com.norsania.norsania.domain.campaign.useCase.GetTopCampaignsUC;
import com.norsania.norsania.ui.campaign.expired.ExpiredCampaignMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiredCampaignViewModel_Factory implements Factory<ExpiredCampaignViewModel> {
  private final Provider<GetTopCampaignsUC> getTopCampaignsUCProvider;

  private final Provider<ExpiredCampaignMapper> mapperProvider;

  public ExpiredCampaignViewModel_Factory(
      Provider<GetTopCampaignsUC> getTopCampaignsUCProvider,
      Provider<ExpiredCampaignMapper> mapperProvider) {
    this.getTopCampaignsUCProvider = getTopCampaignsUCProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ExpiredCampaignViewModel get() {
    // Both providers are asked again on every call, so whether view models share them depends on
    // the providers.
    return newInstance(getTopCampaignsUCProvider.get(), mapperProvider.get());
  }

  public static ExpiredCampaignViewModel_Factory create(
      Provider<GetTopCampaignsUC> getTopCampaignsUCProvider,
      Provider<ExpiredCampaignMapper> mapperProvider) {
    // This stores the two providers without resolving either of them.
    return new ExpiredCampaignViewModel_Factory(getTopCampaignsUCProvider, mapperProvider);
  }

  /**
   * The result is complete when it is returned, because no members injector applies to this view
   * model.
   */
  public static ExpiredCampaignViewModel newInstance(GetTopCampaignsUC getTopCampaignsUC,
      ExpiredCampaignMapper mapper) {
    return new ExpiredCampaignViewModel(getTopCampaignsUC, mapper);
  }
}
