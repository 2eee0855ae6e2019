/*
 * Sets a FacebookApi on an AssociateFragment: injectMembers asks the provider for a value on every
 * call and hands it to the static setter, which writes the fragment's field directly.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociateFragment_MembersInjector implements MembersInjector<AssociateFragment> {
  private final Provider<FacebookApi> mFacebookApiProvider;

  public AssociateFragment_MembersInjector(Provider<FacebookApi> mFacebookApiProvider) {
    this.mFacebookApiProvider = mFacebookApiProvider;
  }

  public static MembersInjector<AssociateFragment> create(
      Provider<FacebookApi> mFacebookApiProvider) {
    return new AssociateFragment_MembersInjector(mFacebookApiProvider);
  }

  @Override
  public void injectMembers(AssociateFragment instance) {
    // The provider is queried on each injection, so whether two fragments share one FacebookApi
    // depends on how that provider was built.
    injectMFacebookApi(instance, mFacebookApiProvider.get());
  }

  public static void injectMFacebookApi(AssociateFragment instance, FacebookApi mFacebookApi) {
    instance.mFacebookApi = mFacebookApi;
  }
}
