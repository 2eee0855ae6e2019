/*
 * Builds GetLegalOptionsUseCase from a LegalRepository provider. Each get() call resolves the
 * repository and constructs a new use case through newInstance.
 */
package com.norsania.norsania.domain.myaccount.legal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLegalOptionsUseCase_Factory implements Factory<GetLegalOptionsUseCase> {
  private final Provider<LegalRepository> repositoryProvider;

  public GetLegalOptionsUseCase_Factory(Provider<LegalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLegalOptionsUseCase get() {
    // Nothing is cached, so repeated calls return distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static GetLegalOptionsUseCase_Factory create(
      Provider<LegalRepository> repositoryProvider) {
    return new GetLegalOptionsUseCase_Factory(repositoryProvider);
  }

  public static GetLegalOptionsUseCase newInstance(LegalRepository repository) {
    // Passes the repository straight to the constructor without a null check.
    return new GetLegalOptionsUseCase(repository);
  }
}
