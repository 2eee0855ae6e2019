/*
 * Injects a SearchViewModelFactory into a SearchCampaignActivity's factory field. The instance
 * method asks the provider for a value each time it is called and passes it to the static setter.
 * That setter can also be called directly with a factory that is already built.
 */
package com.norsania.norsania.marketplace.view.search.campaign;

import com.norsania.norsania.marketplace.view.search.SearchViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCampaignActivity_MembersInjector implements MembersInjector<SearchCampaignActivity> {

  private final Provider<SearchViewModelFactory> factoryProvider;

  public SearchCampaignActivity_MembersInjector(Provider<SearchViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SearchCampaignActivity> create(
      Provider<SearchViewModelFactory> factoryProvider) {
    return new SearchCampaignActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SearchCampaignActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SearchCampaignActivity instance,
      SearchViewModelFactory factory) {
    instance.factory = factory;
  }
  
}
