/*
 * Supplies IsTestExperimentEnabledUseCase objects to Dagger. get() takes a
 * FirebaseRepositoryContract from the stored provider and passes it to the constructor through
 * newInstance, building a new use case on every call. create wraps a provider in a factory, and
 * newInstance builds a use case from a repository the caller already holds.
 */
package com.norsania.norsania.presentation.productdetail;

import com.norsania.domain.repositories.FirebaseRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsTestExperimentEnabledUseCase_Factory implements Factory<IsTestExperimentEnabledUseCase> {
  private final Provider<FirebaseRepositoryContract> repositoryProvider;

  public IsTestExperimentEnabledUseCase_Factory(Provider<FirebaseRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsTestExperimentEnabledUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static IsTestExperimentEnabledUseCase_Factory create(
      Provider<FirebaseRepositoryContract> repositoryProvider) {
    return new IsTestExperimentEnabledUseCase_Factory(repositoryProvider);
  }

  public static IsTestExperimentEnabledUseCase newInstance(
      FirebaseRepositoryContract repository) {
    return new IsTestExperimentEnabledUseCase(repository);
  }
}
