/*
 * Produces GetCountryUseCase objects from a ReturnsRepositoryContract provider. get resolves the
 * provider and hands the repository to newInstance, the only place here that calls the
 * constructor.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.ReturnsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryUseCase_Factory implements Factory<GetCountryUseCase> {
  private final Provider<ReturnsRepositoryContract> repositoryProvider;

  public GetCountryUseCase_Factory(Provider<ReturnsRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCountryUseCase get() {
    // Each call builds a new use case from whatever the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetCountryUseCase_Factory create(
      Provider<ReturnsRepositoryContract> repositoryProvider) {
    // Each create call returns a separate factory wrapping the given provider.
    return new GetCountryUseCase_Factory(repositoryProvider);
  }

  public static GetCountryUseCase newInstance(ReturnsRepositoryContract repository) {
    return new GetCountryUseCase(repository);
  }
}
