/*
 * Turns AppMemoryModule.provideSearchItemsDataSource into a Factory for
 * CacheSeltaRiaSearchItemsDataSource. Each get() resolves an ItemsFilter from its provider and
 * passes it to the module, so the data source is built with whatever filter that provider yields
 * at the time of the call.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.data.cache.search.CacheSeltaRiaSearchItemsDataSource;
import com.norsania.norsania.data.cache.search.ItemsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppMemoryModule_ProvideSearchItemsDataSourceFactory implements Factory<CacheSeltaRiaSearchItemsDataSource> {
  private final AppMemoryModule module;

  private final Provider<ItemsFilter> itemsFilterProvider;

  public AppMemoryModule_ProvideSearchItemsDataSourceFactory(AppMemoryModule module,
      Provider<ItemsFilter> itemsFilterProvider) {
    this.module = module;
    this.itemsFilterProvider = itemsFilterProvider;
  }

  @Override
  public CacheSeltaRiaSearchItemsDataSource get() {
    // A new ItemsFilter lookup and a new module call happen on every get(), since this factory
    // does no memoization of its own.
    return provideSearchItemsDataSource(module, itemsFilterProvider.get());
  }

  public static AppMemoryModule_ProvideSearchItemsDataSourceFactory create(AppMemoryModule module,
      Provider<ItemsFilter> itemsFilterProvider) {
    return new AppMemoryModule_ProvideSearchItemsDataSourceFactory(module, itemsFilterProvider);
  }

  public static CacheSeltaRiaSearchItemsDataSource provideSearchItemsDataSource(
      AppMemoryModule instance, ItemsFilter itemsFilter) {
    // Null from the module raises NullPointerException before the data source reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchItemsDataSource(itemsFilter));
  }
}
