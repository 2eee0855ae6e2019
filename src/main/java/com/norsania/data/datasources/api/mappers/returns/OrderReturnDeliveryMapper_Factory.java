/*
 * Builds OrderReturnDeliveryMapper objects for Dagger: each get() call asks the stored Provider
 * for an OrderReturnTimeFrameMapper and hands it to the constructor through newInstance. create()
 * only wraps a provider in a new factory, and newInstance() lets callers that already hold the
 * time-frame mapper skip the provider.
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnDeliveryMapper_Factory implements Factory<OrderReturnDeliveryMapper> {
  private final Provider<OrderReturnTimeFrameMapper> orderReturnTimeFrameMapperProvider;

  public OrderReturnDeliveryMapper_Factory(
      Provider<OrderReturnTimeFrameMapper> orderReturnTimeFrameMapperProvider) {
    this.orderReturnTimeFrameMapperProvider = orderReturnTimeFrameMapperProvider;
  }

  @Override
  public OrderReturnDeliveryMapper get() {
    // The provider is asked again on every call, so whether the time-frame mapper is shared or new
    // depends on how that provider is scoped.
    return newInstance(orderReturnTimeFrameMapperProvider.get());
  }

  public static OrderReturnDeliveryMapper_Factory create(
      Provider<OrderReturnTimeFrameMapper> orderReturnTimeFrameMapperProvider) {
    return new OrderReturnDeliveryMapper_Factory(orderReturnTimeFrameMapperProvider);
  }

  public static OrderReturnDeliveryMapper newInstance(
      OrderReturnTimeFrameMapper orderReturnTimeFrameMapper) {
    return new OrderReturnDeliveryMapper(orderReturnTimeFrameMapper);
  }
}
