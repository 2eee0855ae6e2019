/*
 * Supplies GetFeaturesUseCase objects: get asks the FeaturesRepositoryContract provider for a
 * repository, and newInstance wraps it in a new use case.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.FeaturesRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturesUseCase_Factory implements Factory<GetFeaturesUseCase> {
  private final Provider<FeaturesRepositoryContract> repositoryProvider;

  public GetFeaturesUseCase_Factory(Provider<FeaturesRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeaturesUseCase get() {
    // The provider's result goes straight to the constructor, so whether repeated calls share one
    // repository depends only on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetFeaturesUseCase_Factory create(
      Provider<FeaturesRepositoryContract> repositoryProvider) {
    return new GetFeaturesUseCase_Factory(repositoryProvider);
  }

  public static GetFeaturesUseCase newInstance(FeaturesRepositoryContract repository) {
    return new GetFeaturesUseCase(repository);
  }
}
