/*
 * Dagger factory that builds a PriceMapper from a CountryProvider; get resolves the provider anew
 * and passes the value to newInstance, so each call yields a new mapper.
 */
package com.norsania.norsania.mapper;

import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceMapper_Factory implements Factory<PriceMapper> {
  private final Provider<CountryProvider> countryProvider;

  public PriceMapper_Factory(Provider<CountryProvider> countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public PriceMapper get() {
    return newInstance(countryProvider.get());
  }

  public static PriceMapper_Factory create(Provider<CountryProvider> countryProvider) {
    return new PriceMapper_Factory(countryProvider);
  }

  /**
   * Builds a mapper from an already-resolved CountryProvider without going through the Provider.
   */
  public static PriceMapper newInstance(CountryProvider countryProvider) {
    return new PriceMapper(countryProvider);
  }
}
