/*
 * Produces TransactionsApiDataSource objects from an ApiClient provider and an
 * AppMemoryDataSourceContract provider. get resolves both and forwards them to newInstance, while
 * create only wraps the providers.
 */
package com.norsania.data.datasources.api;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsApiDataSource_Factory implements Factory<TransactionsApiDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  /**
   * Typed as the memory contract interface, so the data source receives whichever implementation
   * is bound to that interface.
   */
  private final Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider;

  public TransactionsApiDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider) {
    this.apiClientProvider = apiClientProvider;
    this.appMemoryDataSourceProvider = appMemoryDataSourceProvider;
  }

  /**
   * Asks the client provider first, then the memory provider, and returns a new data source per
   * call.
   */
  @Override
  public TransactionsApiDataSource get() {
    return newInstance(apiClientProvider.get(), appMemoryDataSourceProvider.get());
  }

  public static TransactionsApiDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider) {
    return new TransactionsApiDataSource_Factory(apiClientProvider, appMemoryDataSourceProvider);
  }

  public static TransactionsApiDataSource newInstance(ApiClient apiClient,
      AppMemoryDataSourceContract appMemoryDataSource) {
    return new TransactionsApiDataSource(apiClient, appMemoryDataSource);
  }
}
