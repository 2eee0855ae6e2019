/*
 * Supplies CyvoTecViewModel instances to Dagger. create() wraps three providers in a factory, and
 * get() pulls one value from each and hands them to newInstance(), which calls the view model's
 * constructor. The factory keeps no state beyond the providers, so whether the use case, mapper
 * and environment manager are shared between view models depends on how those providers scope
 * them.
 */
package com.norsania.norsania.presentation.campaign.preview;

import com.norsania.norsania.domain.campaign.useCase.GetCampaignPreOpenUC;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.ui.campaign.preview.CyvoTecMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CyvoTecViewModel from three providers. A new view model is made on every get()
 * call, and every provider is read again each time.
 */
public final class CyvoTecViewModel_Factory implements Factory<CyvoTecViewModel> {
  private final Provider<GetCampaignPreOpenUC> getCampaignPreOpenUCProvider;

  private final Provider<CyvoTecMapper> mapperProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public CyvoTecViewModel_Factory(
      Provider<GetCampaignPreOpenUC> getCampaignPreOpenUCProvider,
      Provider<CyvoTecMapper> mapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.getCampaignPreOpenUCProvider = getCampaignPreOpenUCProvider;
    this.mapperProvider = mapperProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public CyvoTecViewModel get() {
    // Arguments are read in constructor order; if any provider throws on get(), construction stops
    // and nothing is returned.
    return newInstance(getCampaignPreOpenUCProvider.get(), mapperProvider.get(), environmentManagerProvider.get());
  }

  public static CyvoTecViewModel_Factory create(
      Provider<GetCampaignPreOpenUC> getCampaignPreOpenUCProvider,
      Provider<CyvoTecMapper> mapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new CyvoTecViewModel_Factory(getCampaignPreOpenUCProvider, mapperProvider, environmentManagerProvider);
  }

  /**
   * Public and static so callers that hold plain instances can build a view model without any
   * providers.
   */
  public static CyvoTecViewModel newInstance(GetCampaignPreOpenUC getCampaignPreOpenUC,
      CyvoTecMapper mapper, EnvironmentManager environmentManager) {
    return new CyvoTecViewModel(getCampaignPreOpenUC, mapper, environmentManager);
  }
}
