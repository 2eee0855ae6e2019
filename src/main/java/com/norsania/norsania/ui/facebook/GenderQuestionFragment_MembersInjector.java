/*
 * Sets GenderQuestionFragment's package-visible mFacebookApi field from a Provider. injectMembers
 * takes one instance from the provider per call and assigns it through the static
 * injectMFacebookApi, which can also be called on its own.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderQuestionFragment_MembersInjector implements MembersInjector<GenderQuestionFragment> {
  private final Provider<FacebookApi> mFacebookApiProvider;

  public GenderQuestionFragment_MembersInjector(Provider<FacebookApi> mFacebookApiProvider) {
    this.mFacebookApiProvider = mFacebookApiProvider;
  }

  public static MembersInjector<GenderQuestionFragment> create(
      Provider<FacebookApi> mFacebookApiProvider) {
    return new GenderQuestionFragment_MembersInjector(mFacebookApiProvider);
  }

  @Override
  public void injectMembers(GenderQuestionFragment instance) {
    // Calls get() on each injection, so the provider's scope decides whether fragments share one
    // FacebookApi.
    injectMFacebookApi(instance, mFacebookApiProvider.get());
  }

  public static void injectMFacebookApi(GenderQuestionFragment instance, FacebookApi mFacebookApi) {
    instance.mFacebookApi = mFacebookApi;
  }
}
