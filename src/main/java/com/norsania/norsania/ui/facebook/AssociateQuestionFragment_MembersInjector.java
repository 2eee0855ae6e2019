/*
 * Fills an AssociateQuestionFragment's FacebookApi and consent-preference fields from two
 * providers. injectMembers fetches one value from each and passes it to a static per-field setter.
 * The setters are public, so a caller that already holds a value can set a single field without
 * the providers.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.data.providers.ConsentPreferenceProvider;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociateQuestionFragment_MembersInjector implements MembersInjector<AssociateQuestionFragment> {
  private final Provider<FacebookApi> mFacebookApiProvider;

  private final Provider<ConsentPreferenceProvider> consentProvider;

  public AssociateQuestionFragment_MembersInjector(Provider<FacebookApi> mFacebookApiProvider,
      Provider<ConsentPreferenceProvider> consentProvider) {
    this.mFacebookApiProvider = mFacebookApiProvider;
    this.consentProvider = consentProvider;
  }

  public static MembersInjector<AssociateQuestionFragment> create(
      Provider<FacebookApi> mFacebookApiProvider,
      Provider<ConsentPreferenceProvider> consentProvider) {
    return new AssociateQuestionFragment_MembersInjector(mFacebookApiProvider, consentProvider);
  }

  @Override
  public void injectMembers(AssociateQuestionFragment instance) {
    // Each get() happens just before its own assignment, so a provider that throws leaves any
    // earlier field set and the later one untouched.
    injectMFacebookApi(instance, mFacebookApiProvider.get());
    injectConsentProvider(instance, consentProvider.get());
  }

  public static void injectMFacebookApi(AssociateQuestionFragment instance,
      FacebookApi mFacebookApi) {
    instance.mFacebookApi = mFacebookApi;
  }

  public static void injectConsentProvider(AssociateQuestionFragment instance,
      ConsentPreferenceProvider consentProvider) {
    instance.consentProvider = consentProvider;
  }
}
