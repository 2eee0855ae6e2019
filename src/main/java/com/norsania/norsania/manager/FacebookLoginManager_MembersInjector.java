/*
 * Assigns FacebookLoginManager's mFacebookApi field from a Provider. injectMembers obtains the api
 * and assigns it through the static injectMFacebookApi, which can also be called directly.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookLoginManager_MembersInjector implements MembersInjector<FacebookLoginManager> {
  private final Provider<FacebookApi> mFacebookApiProvider;

  public FacebookLoginManager_MembersInjector(Provider<FacebookApi> mFacebookApiProvider) {
    this.mFacebookApiProvider = mFacebookApiProvider;
  }

  public static MembersInjector<FacebookLoginManager> create(
      Provider<FacebookApi> mFacebookApiProvider) {
    return new FacebookLoginManager_MembersInjector(mFacebookApiProvider);
  }

  @Override
  public void injectMembers(FacebookLoginManager instance) {
    // A new get() is made on every injection; whether the instance is shared depends on the
    // provider's scope.
    injectMFacebookApi(instance, mFacebookApiProvider.get());
  }

  public static void injectMFacebookApi(FacebookLoginManager instance, 
      FacebookApi mFacebookApi) {
    instance.mFacebookApi = mFacebookApi;
  }
}
