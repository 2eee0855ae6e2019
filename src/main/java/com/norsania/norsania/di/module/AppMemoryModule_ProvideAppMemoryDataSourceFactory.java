/*
 * Adapts AppMemoryModule.provideAppMemoryDataSource into a Dagger Factory. Each get() first
 * resolves an AppMemoryDataSource from the injected provider, then passes it to the module, which
 * returns it as an AppMemoryDataSourceContract. The static create and provide methods let a
 * component build or call the factory without holding an instance.
 */
package com.norsania.norsania.di.module;

import com.norsania.data.datasources.memory.AppMemoryDataSource;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppMemoryModule_ProvideAppMemoryDataSourceFactory implements Factory<AppMemoryDataSourceContract> {
  private final AppMemoryModule module;

  private final Provider<AppMemoryDataSource> appMemoryDataSourceProvider;

  public AppMemoryModule_ProvideAppMemoryDataSourceFactory(AppMemoryModule module,
      Provider<AppMemoryDataSource> appMemoryDataSourceProvider) {
    this.module = module;
    this.appMemoryDataSourceProvider = appMemoryDataSourceProvider;
  }

  @Override
  public AppMemoryDataSourceContract get() {
    // Nothing is cached here. Each call asks the provider again and invokes the module again, so
    // any reuse depends on how the supplied provider is scoped.
    return provideAppMemoryDataSource(module, appMemoryDataSourceProvider.get());
  }

  public static AppMemoryModule_ProvideAppMemoryDataSourceFactory create(AppMemoryModule module,
      Provider<AppMemoryDataSource> appMemoryDataSourceProvider) {
    return new AppMemoryModule_ProvideAppMemoryDataSourceFactory(module, appMemoryDataSourceProvider);
  }

  public static AppMemoryDataSourceContract provideAppMemoryDataSource(AppMemoryModule instance,
      AppMemoryDataSource appMemoryDataSource) {
    // A null from the module method throws NullPointerException, so consumers never receive a null
    // contract.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMemoryDataSource(appMemoryDataSource));
  }
}
