/*
 * Keeps a SeltaRiaSuggestionsRepository provider and turns it into GetSeltaRiaEmptySuggestionsUC
 * objects: get() reads the provider and forwards the repository to newInstance, which calls the
 * use case constructor. Neither the constructor nor create() touches the provider, so a failing
 * provider surfaces only when get() runs.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetSeltaRiaEmptySuggestionsUC; every get() gives a fresh use case over the
 * suggestions repository.
 */
public final class GetSeltaRiaEmptySuggestionsUC_Factory implements Factory<GetSeltaRiaEmptySuggestionsUC> {
  private final Provider<SeltaRiaSuggestionsRepository> repositoryProvider;

  public GetSeltaRiaEmptySuggestionsUC_Factory(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSeltaRiaEmptySuggestionsUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSeltaRiaEmptySuggestionsUC_Factory create(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    return new GetSeltaRiaEmptySuggestionsUC_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds.
   */
  public static GetSeltaRiaEmptySuggestionsUC newInstance(
      SeltaRiaSuggestionsRepository repository) {
    return new GetSeltaRiaEmptySuggestionsUC(repository);
  }
}
