/*
 * Creates GetReturnDetailUseCase objects for Dagger. The stored ReturnsRepositoryContract provider
 * is resolved inside get, and the repository goes to newInstance.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.ReturnsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReturnDetailUseCase_Factory implements Factory<GetReturnDetailUseCase> {
  private final Provider<ReturnsRepositoryContract> repositoryProvider;

  public GetReturnDetailUseCase_Factory(Provider<ReturnsRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReturnDetailUseCase get() {
    // The provider is resolved afresh each time, so each call returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetReturnDetailUseCase_Factory create(
      Provider<ReturnsRepositoryContract> repositoryProvider) {
    return new GetReturnDetailUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static GetReturnDetailUseCase newInstance(ReturnsRepositoryContract repository) {
    return new GetReturnDetailUseCase(repository);
  }
}
