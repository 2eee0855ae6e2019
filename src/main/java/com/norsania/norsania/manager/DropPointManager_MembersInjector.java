/*
 * Assigns DropPointManager's mDropPointApi field from a Provider. injectMembers asks the provider
 * for an instance and assigns it through the static injectMDropPointApi, which a caller can also
 * use directly with an instance it already has.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.DropPointInterceptorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropPointManager_MembersInjector implements MembersInjector<DropPointManager> {
  private final Provider<DropPointInterceptorApi> mDropPointApiProvider;

  public DropPointManager_MembersInjector(Provider<DropPointInterceptorApi> mDropPointApiProvider) {
    this.mDropPointApiProvider = mDropPointApiProvider;
  }

  public static MembersInjector<DropPointManager> create(
      Provider<DropPointInterceptorApi> mDropPointApiProvider) {
    return new DropPointManager_MembersInjector(mDropPointApiProvider);
  }

  @Override
  public void injectMembers(DropPointManager instance) {
    // Provider.get() is called on every injection, so whether managers share one api instance
    // depends on the provider's scope.
    injectMDropPointApi(instance, mDropPointApiProvider.get());
  }

  public static void injectMDropPointApi(DropPointManager instance,
      DropPointInterceptorApi mDropPointApi) {
    instance.mDropPointApi = mDropPointApi;
  }
}
