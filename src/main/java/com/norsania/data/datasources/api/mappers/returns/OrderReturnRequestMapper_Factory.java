/*
 * Builds OrderReturnRequestMapper objects, each wired with a ProductRequestMapper drawn from the
 * stored Provider when get() runs. create() wraps a provider without resolving it, while
 * newInstance() takes a ready ProductRequestMapper directly.
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnRequestMapper_Factory implements Factory<OrderReturnRequestMapper> {
  private final Provider<ProductRequestMapper> productRequestMapperProvider;

  public OrderReturnRequestMapper_Factory(Provider<ProductRequestMapper> productRequestMapperProvider) {
    this.productRequestMapperProvider = productRequestMapperProvider;
  }

  @Override
  public OrderReturnRequestMapper get() {
    // The product request mapper is resolved at call time, so its lifetime follows the provider's
    // scoping, not this factory's.
    return newInstance(productRequestMapperProvider.get());
  }

  public static OrderReturnRequestMapper_Factory create(
      Provider<ProductRequestMapper> productRequestMapperProvider) {
    return new OrderReturnRequestMapper_Factory(productRequestMapperProvider);
  }

  public static OrderReturnRequestMapper newInstance(ProductRequestMapper productRequestMapper) {
    // Each call constructs a new request mapper around the given product mapper.
    return new OrderReturnRequestMapper(productRequestMapper);
  }
}
