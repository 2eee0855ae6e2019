/*
 * Supplies Is3dsEnabledUseCase objects to Dagger by pulling a FirebaseRepositoryContract from the
 * stored provider and passing it to the constructor. create builds the factory, and newInstance
 * builds the use case straight from a repository the caller already holds.
 */
package com.norsania.domain.checkout;

import com.norsania.domain.repositories.FirebaseRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Is3dsEnabledUseCase_Factory implements Factory<Is3dsEnabledUseCase> {
  private final Provider<FirebaseRepositoryContract> repositoryProvider;

  public Is3dsEnabledUseCase_Factory(Provider<FirebaseRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Is3dsEnabledUseCase get() {
    // The provider is resolved on every call, so each get returns a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static Is3dsEnabledUseCase_Factory create(
      Provider<FirebaseRepositoryContract> repositoryProvider) {
    return new Is3dsEnabledUseCase_Factory(repositoryProvider);
  }

  public static Is3dsEnabledUseCase newInstance(FirebaseRepositoryContract repository) {
    return new Is3dsEnabledUseCase(repository);
  }
}
