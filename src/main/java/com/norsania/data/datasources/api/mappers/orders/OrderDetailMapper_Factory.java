/*
 * Creates OrderDetailMapper objects, each built around an OrderReturnMapper taken from the stored
 * provider.
 */
package com.norsania.data.datasources.api.mappers.orders;

import com.norsania.data.datasources.api.mappers.returns.OrderReturnMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailMapper_Factory implements Factory<OrderDetailMapper> {
  private final Provider<OrderReturnMapper> orderReturnMapperProvider;

  public OrderDetailMapper_Factory(Provider<OrderReturnMapper> orderReturnMapperProvider) {
    this.orderReturnMapperProvider = orderReturnMapperProvider;
  }

  /**
   * Resolves the provider on every call and passes the result to newInstance, so each call yields
   * a new mapper.
   */
  @Override
  public OrderDetailMapper get() {
    return newInstance(orderReturnMapperProvider.get());
  }

  public static OrderDetailMapper_Factory create(
      Provider<OrderReturnMapper> orderReturnMapperProvider) {
    return new OrderDetailMapper_Factory(orderReturnMapperProvider);
  }

  /**
   * Direct constructor path for callers that already hold an OrderReturnMapper.
   */
  public static OrderDetailMapper newInstance(OrderReturnMapper orderReturnMapper) {
    return new OrderDetailMapper(orderReturnMapper);
  }
}
