/*
 * Assembles ReturnsApiDataSource instances for Dagger from six dependencies: an ApiClient, the app
 * memory data source contract, three return-related mappers and a CountryProvider. The constructor
 * and create keep one provider per dependency. get resolves all six and passes them to
 * newInstance, which calls the data source constructor in the same order. Nothing is resolved
 * until get runs.
 */
package com.norsania.data.datasources.api;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnDetailMapper;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnRequestMapper;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnableDataMapper;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;
import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds one provider and is set once in the constructor, never reassigned.
 */
public final class ReturnsApiDataSource_Factory implements Factory<ReturnsApiDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider;

  private final Provider<OrderReturnableDataMapper> orderReturnableDataMapperProvider;

  private final Provider<OrderReturnRequestMapper> orderReturnRequestMapperProvider;

  private final Provider<OrderReturnDetailMapper> orderReturnDetailMapperProvider;

  private final Provider<CountryProvider> countryProvider;

  /**
   * The parameter order here, in create and in newInstance follows the field order. Because the
   * six types are all distinct, a swapped argument fails to compile rather than wiring the wrong
   * object.
   */
  public ReturnsApiDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider,
      Provider<OrderReturnableDataMapper> orderReturnableDataMapperProvider,
      Provider<OrderReturnRequestMapper> orderReturnRequestMapperProvider,
      Provider<OrderReturnDetailMapper> orderReturnDetailMapperProvider,
      Provider<CountryProvider> countryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.appMemoryDataSourceProvider = appMemoryDataSourceProvider;
    this.orderReturnableDataMapperProvider = orderReturnableDataMapperProvider;
    this.orderReturnRequestMapperProvider = orderReturnRequestMapperProvider;
    this.orderReturnDetailMapperProvider = orderReturnDetailMapperProvider;
    this.countryProvider = countryProvider;
  }

  /**
   * Resolves the providers left to right on every call. A provider that throws stops construction
   * before later providers are asked, and each call returns a new data source.
   */
  @Override
  public ReturnsApiDataSource get() {
    return newInstance(apiClientProvider.get(), appMemoryDataSourceProvider.get(), orderReturnableDataMapperProvider.get(), orderReturnRequestMapperProvider.get(), orderReturnDetailMapperProvider.get(), countryProvider.get());
  }

  public static ReturnsApiDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider,
      Provider<OrderReturnableDataMapper> orderReturnableDataMapperProvider,
      Provider<OrderReturnRequestMapper> orderReturnRequestMapperProvider,
      Provider<OrderReturnDetailMapper> orderReturnDetailMapperProvider,
      Provider<CountryProvider> countryProvider) {
    return new ReturnsApiDataSource_Factory(apiClientProvider, appMemoryDataSourceProvider, orderReturnableDataMapperProvider, orderReturnRequestMapperProvider, orderReturnDetailMapperProvider, countryProvider);
  }

  /**
   * Lets callers build the data source directly, bypassing providers, when they already hold all
   * six dependencies.
   */
  public static ReturnsApiDataSource newInstance(ApiClient apiClient,
      AppMemoryDataSourceContract appMemoryDataSource,
      OrderReturnableDataMapper orderReturnableDataMapper,
      OrderReturnRequestMapper orderReturnRequestMapper,
      OrderReturnDetailMapper orderReturnDetailMapper, CountryProvider countryProvider) {
    return new ReturnsApiDataSource(apiClient, appMemoryDataSource, orderReturnableDataMapper, orderReturnRequestMapper, orderReturnDetailMapper, countryProvider);
  }
}
