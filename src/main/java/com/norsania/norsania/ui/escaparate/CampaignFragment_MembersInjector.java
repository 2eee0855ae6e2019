/*
 * Dagger members injector that assigns a CampaignPresenter to CampaignFragment.presenter.
 * injectMembers asks the provider for a presenter on each call. The static injectPresenter lets a
 * caller that already holds a presenter assign it directly.
 */
package com.norsania.norsania.ui.escaparate;

import com.norsania.norsania.presentation.campaign.CampaignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignFragment_MembersInjector implements MembersInjector<CampaignFragment> {
  private final Provider<CampaignPresenter> presenterProvider;

  public CampaignFragment_MembersInjector(Provider<CampaignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CampaignFragment> create(
      Provider<CampaignPresenter> presenterProvider) {
    return new CampaignFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CampaignFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CampaignFragment instance, CampaignPresenter presenter) {
    // The field is assigned directly, so presenter must not be private in CampaignFragment.
    instance.presenter = presenter;
  }
}
