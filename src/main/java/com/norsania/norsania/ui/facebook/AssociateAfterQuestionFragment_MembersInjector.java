/*
 * Sets the FacebookApi field of AssociateAfterQuestionFragment, taking a fresh value from its
 * Provider every time injectMembers is called.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociateAfterQuestionFragment_MembersInjector implements MembersInjector<AssociateAfterQuestionFragment> {
  private final Provider<FacebookApi> mFacebookApiProvider;

  public AssociateAfterQuestionFragment_MembersInjector(Provider<FacebookApi> mFacebookApiProvider) {
    this.mFacebookApiProvider = mFacebookApiProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same Provider.
   */
  public static MembersInjector<AssociateAfterQuestionFragment> create(
      Provider<FacebookApi> mFacebookApiProvider) {
    return new AssociateAfterQuestionFragment_MembersInjector(mFacebookApiProvider);
  }

  @Override
  public void injectMembers(AssociateAfterQuestionFragment instance) {
    injectMFacebookApi(instance, mFacebookApiProvider.get());
  }

  public static void injectMFacebookApi(AssociateAfterQuestionFragment instance,
      FacebookApi mFacebookApi) {
    // Assigns the package-private field directly, which is possible because this class is in the
    // fragment's package.
    instance.mFacebookApi = mFacebookApi;
  }
}
