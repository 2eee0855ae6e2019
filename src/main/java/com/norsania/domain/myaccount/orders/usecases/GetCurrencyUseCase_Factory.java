/*
 * Creates GetCurrencyUseCase objects. get resolves a ReturnsRepositoryContract provider and passes
 * the result through newInstance to the constructor.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.ReturnsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyUseCase_Factory implements Factory<GetCurrencyUseCase> {
  /**
   * Kept unresolved so the repository is looked up only when get runs, not when the factory is
   * built.
   */
  private final Provider<ReturnsRepositoryContract> repositoryProvider;

  public GetCurrencyUseCase_Factory(Provider<ReturnsRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrencyUseCase get() {
    // Every call builds a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetCurrencyUseCase_Factory create(
      Provider<ReturnsRepositoryContract> repositoryProvider) {
    return new GetCurrencyUseCase_Factory(repositoryProvider);
  }

  public static GetCurrencyUseCase newInstance(ReturnsRepositoryContract repository) {
    return new GetCurrencyUseCase(repository);
  }
}
