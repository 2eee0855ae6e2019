/*
 * Produces GetCardsMigrationShown objects around the same CardsMigrationRepositoryContract type
 * that CreateAgreementsConsent_Factory uses, looking the repository up through its Provider on
 * every get().
 */
package com.norsania.domain.cardsmigration.usecases;

import com.norsania.domain.repositories.CardsMigrationRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardsMigrationShown_Factory implements Factory<GetCardsMigrationShown> {
  private final Provider<CardsMigrationRepositoryContract> repositoryProvider;

  public GetCardsMigrationShown_Factory(
      Provider<CardsMigrationRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCardsMigrationShown get() {
    // A new GetCardsMigrationShown is created per call, and this factory caches nothing between
    // calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetCardsMigrationShown_Factory create(
      Provider<CardsMigrationRepositoryContract> repositoryProvider) {
    return new GetCardsMigrationShown_Factory(repositoryProvider);
  }

  public static GetCardsMigrationShown newInstance(CardsMigrationRepositoryContract repository) {
    return new GetCardsMigrationShown(repository);
  }
}
