/*
 * Builds GetOrderDetailUseCase objects from an OrdersRepositoryContract provider. get resolves the
 * provider and newInstance calls the constructor, so the graph and direct callers share one
 * construction path.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.OrdersRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderDetailUseCase_Factory implements Factory<GetOrderDetailUseCase> {
  private final Provider<OrdersRepositoryContract> repositoryProvider;

  public GetOrderDetailUseCase_Factory(Provider<OrdersRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderDetailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetOrderDetailUseCase_Factory create(
      Provider<OrdersRepositoryContract> repositoryProvider) {
    // create only stores the provider; nothing is resolved until get is called.
    return new GetOrderDetailUseCase_Factory(repositoryProvider);
  }

  public static GetOrderDetailUseCase newInstance(OrdersRepositoryContract repository) {
    return new GetOrderDetailUseCase(repository);
  }
}
