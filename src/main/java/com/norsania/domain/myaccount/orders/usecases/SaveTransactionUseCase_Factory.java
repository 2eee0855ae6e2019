/*
 * Produces SaveTransactionUseCase objects: get resolves the stored TransactionsRepositoryContract
 * provider and hands the repository to newInstance, which calls the constructor.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.TransactionsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTransactionUseCase_Factory implements Factory<SaveTransactionUseCase> {
  /**
   * Held as a provider so the repository is looked up on each get call rather than once when the
   * factory is created.
   */
  private final Provider<TransactionsRepositoryContract> repositoryProvider;

  public SaveTransactionUseCase_Factory(
      Provider<TransactionsRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveTransactionUseCase get() {
    // Each call returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static SaveTransactionUseCase_Factory create(
      Provider<TransactionsRepositoryContract> repositoryProvider) {
    return new SaveTransactionUseCase_Factory(repositoryProvider);
  }

  public static SaveTransactionUseCase newInstance(TransactionsRepositoryContract repository) {
    return new SaveTransactionUseCase(repository);
  }
}
