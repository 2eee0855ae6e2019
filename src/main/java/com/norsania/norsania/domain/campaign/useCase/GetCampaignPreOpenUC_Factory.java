/*
 * Builds GetCampaignPreOpenUC from two providers, a CampaignRepository and a GetIsPremiumUC. get()
 * resolves both providers on each call and passes them to newInstance, which calls the constructor
 * directly. No instance is cached, so every get() call yields a new use case.
 */
package com.norsania.norsania.domain.campaign.useCase;

import com.norsania.norsania.data.campaign.CampaignRepository;
import com.norsania.norsania.domain.myaccount.personal.usecase.GetIsPremiumUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCampaignPreOpenUC_Factory implements Factory<GetCampaignPreOpenUC> {
  private final Provider<CampaignRepository> repositoryProvider;

  private final Provider<GetIsPremiumUC> getIsPremiumUCProvider;

  public GetCampaignPreOpenUC_Factory(Provider<CampaignRepository> repositoryProvider,
      Provider<GetIsPremiumUC> getIsPremiumUCProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getIsPremiumUCProvider = getIsPremiumUCProvider;
  }

  @Override
  public GetCampaignPreOpenUC get() {
    // The repository is fetched before the premium use case, which matches the constructor's
    // parameter order.
    return newInstance(repositoryProvider.get(), getIsPremiumUCProvider.get());
  }

  public static GetCampaignPreOpenUC_Factory create(
      Provider<CampaignRepository> repositoryProvider,
      Provider<GetIsPremiumUC> getIsPremiumUCProvider) {
    return new GetCampaignPreOpenUC_Factory(repositoryProvider, getIsPremiumUCProvider);
  }

  public static GetCampaignPreOpenUC newInstance(CampaignRepository repository,
      GetIsPremiumUC getIsPremiumUC) {
    // The arguments go straight to the constructor without any null check.
    return new GetCampaignPreOpenUC(repository, getIsPremiumUC);
  }
}
