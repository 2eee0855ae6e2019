/*
 * Holds one provider for SeltaRiaSuggestionsRepository and offers two ways to build
 * GetSeltaRiaDefaultSuggestionsUC: the instance get() method, which reads the provider each time,
 * and the static newInstance, which takes a repository directly. create() is the same as the
 * constructor and reads nothing, so the repository is only resolved when get() is called.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetSeltaRiaDefaultSuggestionsUC; it builds a new use case per get() from
 * the suggestions repository provider.
 */
public final class GetSeltaRiaDefaultSuggestionsUC_Factory implements Factory<GetSeltaRiaDefaultSuggestionsUC> {
  private final Provider<SeltaRiaSuggestionsRepository> repositoryProvider;

  public GetSeltaRiaDefaultSuggestionsUC_Factory(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSeltaRiaDefaultSuggestionsUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSeltaRiaDefaultSuggestionsUC_Factory create(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    return new GetSeltaRiaDefaultSuggestionsUC_Factory(repositoryProvider);
  }

  public static GetSeltaRiaDefaultSuggestionsUC newInstance(
      SeltaRiaSuggestionsRepository repository) {
    return new GetSeltaRiaDefaultSuggestionsUC(repository);
  }
}
