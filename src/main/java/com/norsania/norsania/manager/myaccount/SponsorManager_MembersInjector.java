/*
 * Dagger MembersInjector for SponsorManager: it keeps a SponsorApi provider and, on each
 * injectMembers call, takes one instance from it and writes it into the manager's sponsorApi
 * field.
 */
package com.norsania.norsania.manager.myaccount;

import com.norsania.norsania.ws.retrofit.api.SponsorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorManager_MembersInjector implements MembersInjector<SponsorManager> {
  private final Provider<SponsorApi> sponsorApiProvider;

  public SponsorManager_MembersInjector(Provider<SponsorApi> sponsorApiProvider) {
    this.sponsorApiProvider = sponsorApiProvider;
  }

  public static MembersInjector<SponsorManager> create(Provider<SponsorApi> sponsorApiProvider) {
    return new SponsorManager_MembersInjector(sponsorApiProvider);
  }

  @Override
  public void injectMembers(SponsorManager instance) {
    injectSponsorApi(instance, sponsorApiProvider.get());
  }

  public static void injectSponsorApi(SponsorManager instance, SponsorApi sponsorApi) {
    // The field is assigned directly, so sponsorApi must not be private and must stay visible
    // within this package.
    instance.sponsorApi = sponsorApi;
  }
}
