/*
 * Supplies ClearQuery objects to Dagger: each get() reads the stored SeltaRiaSuggestionsRepository
 * provider and passes the result to newInstance, which calls the ClearQuery constructor, so every
 * call gives a new object.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearQuery_Factory implements Factory<ClearQuery> {
  private final Provider<SeltaRiaSuggestionsRepository> repositoryProvider;

  public ClearQuery_Factory(Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearQuery get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is read from the provider until get() runs.
   */
  public static ClearQuery_Factory create(
      Provider<SeltaRiaSuggestionsRepository> repositoryProvider) {
    return new ClearQuery_Factory(repositoryProvider);
  }

  public static ClearQuery newInstance(SeltaRiaSuggestionsRepository repository) {
    return new ClearQuery(repository);
  }
}
