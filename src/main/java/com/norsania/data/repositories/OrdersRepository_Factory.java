/*
 * Assembles OrdersRepository objects from an orders API data source and an app memory data source,
 * each supplied by a Provider held in a final field. The providers are captured once at
 * construction and consulted on every get(), which then delegates the constructor call to the
 * static newInstance.
 */
package com.norsania.data.repositories;

import com.norsania.data.datasources.api.contracts.OrdersApiDataSourceContract;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<OrdersApiDataSourceContract> ordersApiDataSourceProvider;

  private final Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider;

  public OrdersRepository_Factory(
      Provider<OrdersApiDataSourceContract> ordersApiDataSourceProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider) {
    this.ordersApiDataSourceProvider = ordersApiDataSourceProvider;
    this.appMemoryDataSourceProvider = appMemoryDataSourceProvider;
  }

  @Override
  public OrdersRepository get() {
    return newInstance(ordersApiDataSourceProvider.get(), appMemoryDataSourceProvider.get());
  }

  public static OrdersRepository_Factory create(
      Provider<OrdersApiDataSourceContract> ordersApiDataSourceProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider) {
    return new OrdersRepository_Factory(ordersApiDataSourceProvider, appMemoryDataSourceProvider);
  }

  /**
   * Usable without any Provider when both dependencies are already at hand; the values, including
   * null, are forwarded to the constructor unchanged.
   */
  public static OrdersRepository newInstance(OrdersApiDataSourceContract ordersApiDataSource,
      AppMemoryDataSourceContract appMemoryDataSource) {
    return new OrdersRepository(ordersApiDataSource, appMemoryDataSource);
  }
}
