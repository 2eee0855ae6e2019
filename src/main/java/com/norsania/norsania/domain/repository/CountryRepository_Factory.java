/*
 * Supplies CountryRepository objects to Dagger: get() pulls a CountriesDataSource from the stored
 * provider and passes it to newInstance, which calls the repository constructor, giving a new
 * repository per call.
 */
package com.norsania.norsania.domain.repository;

import com.norsania.norsania.data.country.CountriesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<CountriesDataSource> countriesDataSourceProvider;

  public CountryRepository_Factory(Provider<CountriesDataSource> countriesDataSourceProvider) {
    this.countriesDataSourceProvider = countriesDataSourceProvider;
  }

  @Override
  public CountryRepository get() {
    return newInstance(countriesDataSourceProvider.get());
  }

  /**
   * Same as calling the constructor. The provider is stored without a check, so a null one only
   * fails once get() runs.
   */
  public static CountryRepository_Factory create(
      Provider<CountriesDataSource> countriesDataSourceProvider) {
    return new CountryRepository_Factory(countriesDataSourceProvider);
  }

  public static CountryRepository newInstance(CountriesDataSource countriesDataSource) {
    return new CountryRepository(countriesDataSource);
  }
}
