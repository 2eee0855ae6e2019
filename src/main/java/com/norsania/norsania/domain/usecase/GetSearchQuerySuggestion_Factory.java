/*
 * Supplies GetSearchQuerySuggestion objects to Dagger: get() takes the
 * SeltaRiaSuggestionsRepository from the stored provider and hands it to newInstance, which calls
 * the constructor, so each call returns a new use case.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchQuerySuggestion_Factory implements Factory<GetSearchQuerySuggestion> {
  /**
   * Read only inside get(). Whether repeated calls see the same repository depends on what the
   * provider returns.
   */
  private final Provider<SeltaRiaSuggestionsRepository> repositoryProvider;

  public GetSearchQuerySuggestion_Factory(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSearchQuerySuggestion get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSearchQuerySuggestion_Factory create(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    return new GetSearchQuerySuggestion_Factory(repositoryProvider);
  }

  public static GetSearchQuerySuggestion newInstance(
      SeltaRiaSuggestionsRepository repository) {
    return new GetSearchQuerySuggestion(repository);
  }
}
