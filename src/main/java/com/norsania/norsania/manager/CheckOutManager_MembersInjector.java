/*
 * Fills the mCheckOutApi field of an existing CheckOutManager. injectMembers asks the provider for
 * a value on each call and hands it to the static injectMCheckOutApi, which other code can also
 * call with a value it already holds.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.CheckoutApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutManager_MembersInjector implements MembersInjector<CheckOutManager> {
  private final Provider<CheckoutApi> mCheckOutApiProvider;

  public CheckOutManager_MembersInjector(Provider<CheckoutApi> mCheckOutApiProvider) {
    this.mCheckOutApiProvider = mCheckOutApiProvider;
  }

  public static MembersInjector<CheckOutManager> create(
      Provider<CheckoutApi> mCheckOutApiProvider) {
    return new CheckOutManager_MembersInjector(mCheckOutApiProvider);
  }

  @Override
  public void injectMembers(CheckOutManager instance) {
    injectMCheckOutApi(instance, mCheckOutApiProvider.get());
  }

  public static void injectMCheckOutApi(CheckOutManager instance, CheckoutApi mCheckOutApi) {
    instance.mCheckOutApi = mCheckOutApi;
  }
}
