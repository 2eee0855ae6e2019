/*
 * Dagger gets SeltaRiaSuggestionsRepository objects here by calling get(), which reads the cache
 * provider and then the network provider and passes both values to newInstance. newInstance calls
 * the repository constructor directly, so each get() yields a new repository. Whether the two
 * sources are shared between repositories depends only on what the providers return.
 */
package com.norsania.norsania.domain.repository;

import com.norsania.norsania.data.cache.search.CacheSeltaRiaSearchItemsDataSource;
import com.norsania.norsania.data.net.search.NetworkSeltaRiaSuggestionsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SeltaRiaSuggestionsRepository, combining a cache source and a network
 * source.
 */
public final class SeltaRiaSuggestionsRepository_Factory implements Factory<SeltaRiaSuggestionsRepository> {
  private final Provider<CacheSeltaRiaSearchItemsDataSource> cacheProvider;

  private final Provider<NetworkSeltaRiaSuggestionsDataSource> networkProvider;

  public SeltaRiaSuggestionsRepository_Factory(
      Provider<CacheSeltaRiaSearchItemsDataSource> cacheProvider,
      Provider<NetworkSeltaRiaSuggestionsDataSource> networkProvider) {
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public SeltaRiaSuggestionsRepository get() {
    return newInstance(cacheProvider.get(), networkProvider.get());
  }

  public static SeltaRiaSuggestionsRepository_Factory create(
      Provider<CacheSeltaRiaSearchItemsDataSource> cacheProvider,
      Provider<NetworkSeltaRiaSuggestionsDataSource> networkProvider) {
    return new SeltaRiaSuggestionsRepository_Factory(cacheProvider, networkProvider);
  }

  /**
   * Argument order matches the repository constructor: cache first, network second.
   */
  public static SeltaRiaSuggestionsRepository newInstance(
      CacheSeltaRiaSearchItemsDataSource cache,
      NetworkSeltaRiaSuggestionsDataSource network) {
    return new SeltaRiaSuggestionsRepository(cache, network);
  }
}
