/*
 * Assigns ShowcaseManager's API field from a Dagger provider each time members are injected.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.ShowcaseApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowcaseManager_MembersInjector implements MembersInjector<ShowcaseManager> {
  private final Provider<ShowcaseApi> showcaseApiProvider;

  public ShowcaseManager_MembersInjector(Provider<ShowcaseApi> showcaseApiProvider) {
    this.showcaseApiProvider = showcaseApiProvider;
  }

  public static MembersInjector<ShowcaseManager> create(Provider<ShowcaseApi> showcaseApiProvider) {
    return new ShowcaseManager_MembersInjector(showcaseApiProvider);
  }

  /**
   * Calls get on the provider for each injection and stores the result directly in the field.
   */
  @Override
  public void injectMembers(ShowcaseManager instance) {
    injectShowcaseApi(instance, showcaseApiProvider.get());
  }

  public static void injectShowcaseApi(ShowcaseManager instance, ShowcaseApi showcaseApi) {
    instance.showcaseApi = showcaseApi;
  }
}
