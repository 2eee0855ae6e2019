/*
 * Builds GetCountryCodeUseCase objects for Dagger. get resolves the stored
 * ReturnsRepositoryContract provider and forwards the repository to newInstance, which calls the
 * constructor.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.ReturnsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryCodeUseCase_Factory implements Factory<GetCountryCodeUseCase> {
  private final Provider<ReturnsRepositoryContract> repositoryProvider;

  public GetCountryCodeUseCase_Factory(
      Provider<ReturnsRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCountryCodeUseCase get() {
    // Nothing is cached here: each call asks the provider again and yields a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetCountryCodeUseCase_Factory create(
      Provider<ReturnsRepositoryContract> repositoryProvider) {
    return new GetCountryCodeUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case without a provider.
   */
  public static GetCountryCodeUseCase newInstance(ReturnsRepositoryContract repository) {
    return new GetCountryCodeUseCase(repository);
  }
}
