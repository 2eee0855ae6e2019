/*
 * Assigns SuggestionsManager's API field from a Dagger provider each time members are injected.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.SuggestionsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsManager_MembersInjector implements MembersInjector<SuggestionsManager> {
  private final Provider<SuggestionsApi> mSuggestionsApiProvider;

  public SuggestionsManager_MembersInjector(Provider<SuggestionsApi> mSuggestionsApiProvider) {
    this.mSuggestionsApiProvider = mSuggestionsApiProvider;
  }

  public static MembersInjector<SuggestionsManager> create(
      Provider<SuggestionsApi> mSuggestionsApiProvider) {
    return new SuggestionsManager_MembersInjector(mSuggestionsApiProvider);
  }

  /**
   * Gets the API from the provider on each call and writes it straight to the field.
   */
  @Override
  public void injectMembers(SuggestionsManager instance) {
    injectMSuggestionsApi(instance, mSuggestionsApiProvider.get());
  }

  public static void injectMSuggestionsApi(
      SuggestionsManager instance, SuggestionsApi mSuggestionsApi) {
    instance.mSuggestionsApi = mSuggestionsApi;
  }
}
