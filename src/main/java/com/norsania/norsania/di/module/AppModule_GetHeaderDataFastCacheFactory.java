/*
 * Adapts AppModule.getHeaderDataFastCache into a Factory for FastCache<HeaderData>. Each get()
 * resolves a TimeProvider from its provider and passes it to the module method, which builds the
 * cache that MyAccountManager receives.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.app.TimeProvider;
import com.norsania.norsania.manager.FastCache;
import com.norsania.norsania.model.myaccount.HeaderData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetHeaderDataFastCacheFactory implements Factory<FastCache<HeaderData>> {
  private final AppModule module;

  private final Provider<TimeProvider> timeProvider;

  public AppModule_GetHeaderDataFastCacheFactory(AppModule module,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
  }

  @Override
  public FastCache<HeaderData> get() {
    // The TimeProvider is fetched on every call, and this factory does no caching itself, so reuse
    // depends on the scoping applied by the component that holds it.
    return getHeaderDataFastCache(module, timeProvider.get());
  }

  public static AppModule_GetHeaderDataFastCacheFactory create(AppModule module,
      Provider<TimeProvider> timeProvider) {
    return new AppModule_GetHeaderDataFastCacheFactory(module, timeProvider);
  }

  public static FastCache<HeaderData> getHeaderDataFastCache(AppModule instance,
      TimeProvider timeProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getHeaderDataFastCache(timeProvider));
  }
}
