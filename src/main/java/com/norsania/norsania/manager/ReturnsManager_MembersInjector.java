/*
 * Fills the two API fields of ReturnsManager from Dagger providers.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.MyAccountApi;
import com.norsania.norsania.ws.retrofit.api.ReturnApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field.
 */
public final class ReturnsManager_MembersInjector implements MembersInjector<ReturnsManager> {
  private final Provider<MyAccountApi> mMyAccountApiProvider;

  private final Provider<ReturnApi> returnApiProvider;

  public ReturnsManager_MembersInjector(
      Provider<MyAccountApi> mMyAccountApiProvider, Provider<ReturnApi> returnApiProvider) {
    this.mMyAccountApiProvider = mMyAccountApiProvider;
    this.returnApiProvider = returnApiProvider;
  }

  public static MembersInjector<ReturnsManager> create(
      Provider<MyAccountApi> mMyAccountApiProvider, Provider<ReturnApi> returnApiProvider) {
    return new ReturnsManager_MembersInjector(mMyAccountApiProvider, returnApiProvider);
  }

  /**
   * Gets a fresh value from each provider on every call and assigns it straight to the
   * package-visible fields. That is why those fields are not private.
   */
  @Override
  public void injectMembers(ReturnsManager instance) {
    injectMMyAccountApi(instance, mMyAccountApiProvider.get());
    injectReturnApi(instance, returnApiProvider.get());
  }

  /**
   * Static setters that let a single field be assigned without the providers.
   */
  public static void injectMMyAccountApi(
      ReturnsManager instance, MyAccountApi mMyAccountApi) {
    instance.mMyAccountApi = mMyAccountApi;
  }

  public static void injectReturnApi(ReturnsManager instance, ReturnApi returnApi) {
    instance.returnApi = returnApi;
  }
}
