/*
 * Sets the view model field of an ExpiredCampaignFragment from a Provider. injectMembers takes one
 * instance per call and hands it to the static injectViewModel, which callers can also use
 * directly to assign a view model they already hold.
 */
package com.norsania.norsania.ui.campaign.expired;

import com.norsania.norsania.presentation.campaign.expired.ExpiredCampaignViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpiredCampaignFragment_MembersInjector implements MembersInjector<ExpiredCampaignFragment> {
  private final Provider<ExpiredCampaignViewModel> viewModelProvider;

  public ExpiredCampaignFragment_MembersInjector(
      Provider<ExpiredCampaignViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ExpiredCampaignFragment> create(
      Provider<ExpiredCampaignViewModel> viewModelProvider) {
    return new ExpiredCampaignFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ExpiredCampaignFragment instance) {
    // The provider is asked again on every call, so whether two fragments share a view model
    // depends on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ExpiredCampaignFragment instance,
      ExpiredCampaignViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
