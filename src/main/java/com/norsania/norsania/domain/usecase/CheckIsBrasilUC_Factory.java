/*
 * Supplies CheckIsBrasilUC objects to Dagger by taking a CountryRepository from the stored
 * provider on each get() and passing it to newInstance, which builds a new use case every time.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.domain.repository.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIsBrasilUC_Factory implements Factory<CheckIsBrasilUC> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  public CheckIsBrasilUC_Factory(Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public CheckIsBrasilUC get() {
    return newInstance(countryRepositoryProvider.get());
  }

  public static CheckIsBrasilUC_Factory create(
      Provider<CountryRepository> countryRepositoryProvider) {
    return new CheckIsBrasilUC_Factory(countryRepositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static CheckIsBrasilUC newInstance(CountryRepository countryRepository) {
    return new CheckIsBrasilUC(countryRepository);
  }
}
