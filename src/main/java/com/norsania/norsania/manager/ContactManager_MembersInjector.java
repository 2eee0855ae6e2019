/*
 * Fills the mMyAccountApi field of an existing ContactManager. injectMembers takes a fresh value
 * from the held provider on every call. The static injectMMyAccountApi takes a value the caller
 * already has, which is how ContactManager_Factory uses it.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactManager_MembersInjector implements MembersInjector<ContactManager> {
  private final Provider<MyAccountApi> mMyAccountApiProvider;

  public ContactManager_MembersInjector(Provider<MyAccountApi> mMyAccountApiProvider) {
    this.mMyAccountApiProvider = mMyAccountApiProvider;
  }

  public static MembersInjector<ContactManager> create(
      Provider<MyAccountApi> mMyAccountApiProvider) {
    return new ContactManager_MembersInjector(mMyAccountApiProvider);
  }

  @Override
  public void injectMembers(ContactManager instance) {
    injectMMyAccountApi(instance, mMyAccountApiProvider.get());
  }

  public static void injectMMyAccountApi(ContactManager instance, MyAccountApi mMyAccountApi) {
    instance.mMyAccountApi = mMyAccountApi;
  }
}
