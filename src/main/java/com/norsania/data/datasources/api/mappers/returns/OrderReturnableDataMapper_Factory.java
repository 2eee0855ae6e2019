/*
 * Builds OrderReturnableDataMapper objects from a reason mapper and a time-frame mapper, each
 * supplied by its own Provider. The factory keeps only the providers; every get() resolves both
 * and passes them to newInstance, which calls the constructor. create() and the public constructor
 * are equivalent ways to wrap the two providers.
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnableDataMapper_Factory implements Factory<OrderReturnableDataMapper> {
  private final Provider<OrderReturnReasonMapper> orderReturnReasonMapperProvider;

  private final Provider<OrderReturnTimeFrameMapper> orderReturnTimeFrameMapperProvider;

  public OrderReturnableDataMapper_Factory(
      Provider<OrderReturnReasonMapper> orderReturnReasonMapperProvider,
      Provider<OrderReturnTimeFrameMapper> orderReturnTimeFrameMapperProvider) {
    this.orderReturnReasonMapperProvider = orderReturnReasonMapperProvider;
    this.orderReturnTimeFrameMapperProvider = orderReturnTimeFrameMapperProvider;
  }

  @Override
  public OrderReturnableDataMapper get() {
    // The reason mapper is fetched first, then the time-frame mapper; a new
    // OrderReturnableDataMapper results from every call.
    return newInstance(orderReturnReasonMapperProvider.get(), orderReturnTimeFrameMapperProvider.get());
  }

  public static OrderReturnableDataMapper_Factory create(
      Provider<OrderReturnReasonMapper> orderReturnReasonMapperProvider,
      Provider<OrderReturnTimeFrameMapper> orderReturnTimeFrameMapperProvider) {
    return new OrderReturnableDataMapper_Factory(orderReturnReasonMapperProvider, orderReturnTimeFrameMapperProvider);
  }

  public static OrderReturnableDataMapper newInstance(
      OrderReturnReasonMapper orderReturnReasonMapper,
      OrderReturnTimeFrameMapper orderReturnTimeFrameMapper) {
    // Parameter order must stay in step with the OrderReturnableDataMapper constructor: reason
    // mapper, then time-frame mapper.
    return new OrderReturnableDataMapper(orderReturnReasonMapper, orderReturnTimeFrameMapper);
  }
}
