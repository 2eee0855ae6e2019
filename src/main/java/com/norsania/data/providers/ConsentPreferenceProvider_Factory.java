/*
 * Builds ConsentPreferenceProvider objects for dependency injection by holding a Provider of
 * PreferenceProvider and resolving it only when get() is called, so creating the factory itself
 * constructs nothing.
 */
package com.norsania.data.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentPreferenceProvider_Factory implements Factory<ConsentPreferenceProvider> {
  private final Provider<PreferenceProvider> preferenceProvider;

  public ConsentPreferenceProvider_Factory(Provider<PreferenceProvider> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ConsentPreferenceProvider get() {
    // Each call builds a new ConsentPreferenceProvider around whatever instance the provider hands
    // back at that moment.
    return newInstance(preferenceProvider.get());
  }

  public static ConsentPreferenceProvider_Factory create(
      Provider<PreferenceProvider> preferenceProvider) {
    return new ConsentPreferenceProvider_Factory(preferenceProvider);
  }

  public static ConsentPreferenceProvider newInstance(PreferenceProvider preferenceProvider) {
    return new ConsentPreferenceProvider(preferenceProvider);
  }
}
