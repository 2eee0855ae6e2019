/*
 * Builds MyAccountManager from two providers. get takes one MyAccountApi and one header cache and
 * passes them to the constructor through newInstance. create and newInstance are static, so a
 * caller can get a factory or a manager without holding an instance of this class.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.model.myaccount.HeaderData;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountManager_Factory implements Factory<MyAccountManager> {
  private final Provider<MyAccountApi> myAccountApiProvider;

  private final Provider<FastCache<HeaderData>> headerDataCacheProvider;

  public MyAccountManager_Factory(
      Provider<MyAccountApi> myAccountApiProvider,
      Provider<FastCache<HeaderData>> headerDataCacheProvider) {
    this.myAccountApiProvider = myAccountApiProvider;
    this.headerDataCacheProvider = headerDataCacheProvider;
  }

  @Override
  public MyAccountManager get() {
    // Each call builds a new manager and asks both providers again; no instance is kept here.
    return newInstance(myAccountApiProvider.get(), headerDataCacheProvider.get());
  }

  public static MyAccountManager_Factory create(
      Provider<MyAccountApi> myAccountApiProvider,
      Provider<FastCache<HeaderData>> headerDataCacheProvider) {
    return new MyAccountManager_Factory(myAccountApiProvider, headerDataCacheProvider);
  }

  /** Proxies {@link MyAccountManager#MyAccountManager(MyAccountApi, FastCache)}. */
  public static MyAccountManager newInstance(
      MyAccountApi myAccountApi, FastCache<HeaderData> headerDataCache) {
    // Lets callers that already hold the dependencies build a manager without providers.
    return new MyAccountManager(myAccountApi, headerDataCache);
  }
}
