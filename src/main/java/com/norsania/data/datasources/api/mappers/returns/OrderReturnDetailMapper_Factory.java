/*
 * Builds OrderReturnDetailMapper objects from two dependencies, a delivery mapper and a line
 * mapper, each taken from its own Provider. create() only stores the two providers and resolves
 * nothing; the work happens in get(), which fetches both instances and forwards them to
 * newInstance in constructor order.
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnDetailMapper_Factory implements Factory<OrderReturnDetailMapper> {
  private final Provider<OrderReturnDeliveryMapper> orderReturnDeliveryMapperProvider;

  private final Provider<OrderReturnLineMapper> orderReturnLineMapperProvider;

  public OrderReturnDetailMapper_Factory(
      Provider<OrderReturnDeliveryMapper> orderReturnDeliveryMapperProvider,
      Provider<OrderReturnLineMapper> orderReturnLineMapperProvider) {
    this.orderReturnDeliveryMapperProvider = orderReturnDeliveryMapperProvider;
    this.orderReturnLineMapperProvider = orderReturnLineMapperProvider;
  }

  @Override
  public OrderReturnDetailMapper get() {
    // The delivery mapper is fetched before the line mapper, and each call yields a new
    // OrderReturnDetailMapper, so a single shared instance must come from scoping outside this
    // factory.
    return newInstance(orderReturnDeliveryMapperProvider.get(), orderReturnLineMapperProvider.get());
  }

  public static OrderReturnDetailMapper_Factory create(
      Provider<OrderReturnDeliveryMapper> orderReturnDeliveryMapperProvider,
      Provider<OrderReturnLineMapper> orderReturnLineMapperProvider) {
    return new OrderReturnDetailMapper_Factory(orderReturnDeliveryMapperProvider, orderReturnLineMapperProvider);
  }

  public static OrderReturnDetailMapper newInstance(
      OrderReturnDeliveryMapper orderReturnDeliveryMapper,
      OrderReturnLineMapper orderReturnLineMapper) {
    // Argument order must match the OrderReturnDetailMapper constructor: delivery mapper first,
    // line mapper second.
    return new OrderReturnDetailMapper(orderReturnDeliveryMapper, orderReturnLineMapper);
  }
}
