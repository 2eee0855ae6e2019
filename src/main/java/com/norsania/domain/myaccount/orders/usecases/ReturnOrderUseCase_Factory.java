/*
 * Supplies ReturnOrderUseCase objects built from a ReturnsRepositoryContract and a
 * SelectedReturnableRowMapper. Each dependency is pulled from its own provider when get runs and
 * passed through newInstance to the constructor.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.myaccount.orders.mappers.SelectedReturnableRowMapper;
import com.norsania.domain.repositories.ReturnsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnOrderUseCase_Factory implements Factory<ReturnOrderUseCase> {
  private final Provider<ReturnsRepositoryContract> repositoryProvider;

  /**
   * Resolved on every get, so a provider that builds new mappers gives each use case its own
   * mapper.
   */
  private final Provider<SelectedReturnableRowMapper> selectedReturnableRowMapperProvider;

  public ReturnOrderUseCase_Factory(Provider<ReturnsRepositoryContract> repositoryProvider,
      Provider<SelectedReturnableRowMapper> selectedReturnableRowMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.selectedReturnableRowMapperProvider = selectedReturnableRowMapperProvider;
  }

  @Override
  public ReturnOrderUseCase get() {
    // The repository is resolved before the mapper, following left-to-right argument evaluation.
    return newInstance(repositoryProvider.get(), selectedReturnableRowMapperProvider.get());
  }

  public static ReturnOrderUseCase_Factory create(
      Provider<ReturnsRepositoryContract> repositoryProvider,
      Provider<SelectedReturnableRowMapper> selectedReturnableRowMapperProvider) {
    return new ReturnOrderUseCase_Factory(repositoryProvider, selectedReturnableRowMapperProvider);
  }

  /**
   * Lets callers build the use case from instances they already hold, without any provider.
   */
  public static ReturnOrderUseCase newInstance(ReturnsRepositoryContract repository,
      SelectedReturnableRowMapper selectedReturnableRowMapper) {
    return new ReturnOrderUseCase(repository, selectedReturnableRowMapper);
  }
}
