/*
 * Supplies MyAccountManager to the graph by calling AppModule.providesMyAccountManager with a
 * MyAccountApi and a FastCache<HeaderData>, each pulled from its own injected provider. Each get()
 * asks both providers again and reruns the module method, so no result is kept here and reuse
 * depends on how the wiring wraps this factory. The static providesMyAccountManager does the same
 * work without a factory object and throws if the module returns null.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.FastCache;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.model.myaccount.HeaderData;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMyAccountManagerFactory implements Factory<MyAccountManager> {
  private final AppModule module;

  private final Provider<MyAccountApi> myAccountApiProvider;

  private final Provider<FastCache<HeaderData>> fastCacheProvider;

  public AppModule_ProvidesMyAccountManagerFactory(AppModule module,
      Provider<MyAccountApi> myAccountApiProvider,
      Provider<FastCache<HeaderData>> fastCacheProvider) {
    this.module = module;
    this.myAccountApiProvider = myAccountApiProvider;
    this.fastCacheProvider = fastCacheProvider;
  }

  @Override
  public MyAccountManager get() {
    // Java evaluates arguments left to right, so the API is fetched from its provider before the
    // cache.
    return providesMyAccountManager(module, myAccountApiProvider.get(), fastCacheProvider.get());
  }

  public static AppModule_ProvidesMyAccountManagerFactory create(AppModule module,
      Provider<MyAccountApi> myAccountApiProvider,
      Provider<FastCache<HeaderData>> fastCacheProvider) {
    return new AppModule_ProvidesMyAccountManagerFactory(module, myAccountApiProvider, fastCacheProvider);
  }

  public static MyAccountManager providesMyAccountManager(AppModule instance,
      MyAccountApi myAccountApi, FastCache<HeaderData> fastCache) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyAccountManager(myAccountApi, fastCache));
  }
}
