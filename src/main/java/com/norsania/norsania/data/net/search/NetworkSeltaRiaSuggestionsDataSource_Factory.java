/*
 * Supplies NetworkSeltaRiaSuggestionsDataSource to the Dagger graph by holding one provider per
 * constructor argument and resolving both on every get().
 */
package com.norsania.norsania.data.net.search;

import com.norsania.norsania.ws.retrofit.api.SearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkSeltaRiaSuggestionsDataSource, which needs both the search API and
 * the menu mapper.
 */
public final class NetworkSeltaRiaSuggestionsDataSource_Factory implements Factory<NetworkSeltaRiaSuggestionsDataSource> {
  private final Provider<SearchApi> searchApiProvider;

  private final Provider<MenuMapper> menuMapperProvider;

  public NetworkSeltaRiaSuggestionsDataSource_Factory(Provider<SearchApi> searchApiProvider,
      Provider<MenuMapper> menuMapperProvider) {
    this.searchApiProvider = searchApiProvider;
    this.menuMapperProvider = menuMapperProvider;
  }

  @Override
  public NetworkSeltaRiaSuggestionsDataSource get() {
    // SearchApi is fetched before MenuMapper, in argument order, and each call yields a new data
    // source; whether the two inputs are shared between calls depends only on how their providers
    // are scoped.
    return newInstance(searchApiProvider.get(), menuMapperProvider.get());
  }

  public static NetworkSeltaRiaSuggestionsDataSource_Factory create(
      Provider<SearchApi> searchApiProvider, Provider<MenuMapper> menuMapperProvider) {
    return new NetworkSeltaRiaSuggestionsDataSource_Factory(searchApiProvider, menuMapperProvider);
  }

  /**
   * Skips the providers, so callers that already hold both objects can build the source directly.
   */
  public static NetworkSeltaRiaSuggestionsDataSource newInstance(SearchApi searchApi,
      MenuMapper menuMapper) {
    return new NetworkSeltaRiaSuggestionsDataSource(searchApi, menuMapper);
  }
}
