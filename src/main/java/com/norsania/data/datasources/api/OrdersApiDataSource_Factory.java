/*
 * Creates OrdersApiDataSource objects from an ApiClient provider and an OrderDetailMapper
 * provider. get resolves both in constructor order and routes them through newInstance, so both
 * paths construct the data source the same way.
 */
package com.norsania.data.datasources.api;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.api.mappers.orders.OrderDetailMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersApiDataSource_Factory implements Factory<OrdersApiDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<OrderDetailMapper> orderDetailMapperProvider;

  public OrdersApiDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<OrderDetailMapper> orderDetailMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.orderDetailMapperProvider = orderDetailMapperProvider;
  }

  /**
   * Each call resolves the providers afresh and returns a new data source rather than caching one.
   */
  @Override
  public OrdersApiDataSource get() {
    return newInstance(apiClientProvider.get(), orderDetailMapperProvider.get());
  }

  /**
   * Wraps the providers exactly as given, and nulls are not checked here.
   */
  public static OrdersApiDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<OrderDetailMapper> orderDetailMapperProvider) {
    return new OrdersApiDataSource_Factory(apiClientProvider, orderDetailMapperProvider);
  }

  public static OrdersApiDataSource newInstance(ApiClient apiClient,
      OrderDetailMapper orderDetailMapper) {
    return new OrdersApiDataSource(apiClient, orderDetailMapper);
  }
}
