/*
 * Dagger MembersInjector that fills OrdersManager's injected field: create wraps a MyAccountApi
 * provider, and injectMembers takes one value from it per call and assigns it through the static
 * helper.
 */
package com.norsania.norsania.manager.myaccount;

import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersManager_MembersInjector implements MembersInjector<OrdersManager> {
  private final Provider<MyAccountApi> mMyAccountApiProvider;

  public OrdersManager_MembersInjector(Provider<MyAccountApi> mMyAccountApiProvider) {
    this.mMyAccountApiProvider = mMyAccountApiProvider;
  }

  public static MembersInjector<OrdersManager> create(Provider<MyAccountApi> mMyAccountApiProvider) {
    return new OrdersManager_MembersInjector(mMyAccountApiProvider);
  }

  @Override
  public void injectMembers(OrdersManager instance) {
    // get() is called on every injection, so whether managers share one API instance depends on
    // how the provider is scoped.
    injectMMyAccountApi(instance, mMyAccountApiProvider.get());
  }

  public static void injectMMyAccountApi(OrdersManager instance, MyAccountApi mMyAccountApi) {
    instance.mMyAccountApi = mMyAccountApi;
  }
}
