/*
 * Turns a stored SeltaRiaSuggestionsRepository provider into GetSeltaRiaSuggestionsUC objects:
 * get() reads the provider and forwards its repository to newInstance, which calls the use case
 * constructor. The provider is only stored at construction, so any cost or failure in obtaining
 * the repository is deferred until get() runs.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetSeltaRiaSuggestionsUC; a new use case per get(), built from the
 * suggestions repository provider.
 */
public final class GetSeltaRiaSuggestionsUC_Factory implements Factory<GetSeltaRiaSuggestionsUC> {
  private final Provider<SeltaRiaSuggestionsRepository> repositoryProvider;

  public GetSeltaRiaSuggestionsUC_Factory(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSeltaRiaSuggestionsUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSeltaRiaSuggestionsUC_Factory create(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    return new GetSeltaRiaSuggestionsUC_Factory(repositoryProvider);
  }

  public static GetSeltaRiaSuggestionsUC newInstance(SeltaRiaSuggestionsRepository repository) {
    return new GetSeltaRiaSuggestionsUC(repository);
  }
}
