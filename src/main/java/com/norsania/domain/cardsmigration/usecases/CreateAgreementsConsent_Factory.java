/*
 * Builds CreateAgreementsConsent objects from a CardsMigrationRepositoryContract supplied through
 * a Provider and resolved on every get() call, so each object gets whatever repository the
 * provider returns at that time.
 */
package com.norsania.domain.cardsmigration.usecases;

import com.norsania.domain.repositories.CardsMigrationRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAgreementsConsent_Factory implements Factory<CreateAgreementsConsent> {
  private final Provider<CardsMigrationRepositoryContract> repositoryProvider;

  public CreateAgreementsConsent_Factory(
      Provider<CardsMigrationRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateAgreementsConsent get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateAgreementsConsent_Factory create(
      Provider<CardsMigrationRepositoryContract> repositoryProvider) {
    return new CreateAgreementsConsent_Factory(repositoryProvider);
  }

  /**
   * Takes the repository directly, which allows building the object without injection, for
   * instance with a substitute repository.
   */
  public static CreateAgreementsConsent newInstance(CardsMigrationRepositoryContract repository) {
    return new CreateAgreementsConsent(repository);
  }
}
