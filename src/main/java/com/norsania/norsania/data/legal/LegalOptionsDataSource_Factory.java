/*
 * Supplies LegalOptionsDataSource instances that depend only on a CountryProvider, which is
 * resolved lazily through a Provider.
 */
package com.norsania.norsania.data.legal;

import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalOptionsDataSource_Factory implements Factory<LegalOptionsDataSource> {
  private final Provider<CountryProvider> countryProvider;

  public LegalOptionsDataSource_Factory(Provider<CountryProvider> countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public LegalOptionsDataSource get() {
    // Every call resolves the CountryProvider anew and constructs a separate data source; no
    // result is cached here.
    return newInstance(countryProvider.get());
  }

  public static LegalOptionsDataSource_Factory create(Provider<CountryProvider> countryProvider) {
    return new LegalOptionsDataSource_Factory(countryProvider);
  }

  /**
   * Direct construction path for callers that already hold a CountryProvider, skipping the
   * Provider.
   */
  public static LegalOptionsDataSource newInstance(CountryProvider countryProvider) {
    return new LegalOptionsDataSource(countryProvider);
  }
}
