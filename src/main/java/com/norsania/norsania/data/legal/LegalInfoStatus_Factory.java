/*
 * Builds LegalInfoStatus objects by resolving a CountryProvider through a javax.inject Provider
 * and passing it to the constructor.
 */
package com.norsania.norsania.data.legal;

import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalInfoStatus_Factory implements Factory<LegalInfoStatus> {
  /**
   * Despite its name, this field is a Provider that wraps the CountryProvider, not the
   * CountryProvider itself; get() must be called on it to obtain one.
   */
  private final Provider<CountryProvider> countryProvider;

  public LegalInfoStatus_Factory(Provider<CountryProvider> countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public LegalInfoStatus get() {
    // Every call builds a separate LegalInfoStatus.
    return newInstance(countryProvider.get());
  }

  public static LegalInfoStatus_Factory create(Provider<CountryProvider> countryProvider) {
    return new LegalInfoStatus_Factory(countryProvider);
  }

  public static LegalInfoStatus newInstance(CountryProvider countryProvider) {
    return new LegalInfoStatus(countryProvider);
  }
}
