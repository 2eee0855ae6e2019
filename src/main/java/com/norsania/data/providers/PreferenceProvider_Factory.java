/*
 * Produces PreferenceProvider objects backed by an Android SharedPreferences obtained from an
 * injected Provider; create() only wraps the provider, and the preferences are fetched on each
 * get().
 */
package com.norsania.data.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceProvider_Factory implements Factory<PreferenceProvider> {
  private final Provider<SharedPreferences> preferencesManagerProvider;

  public PreferenceProvider_Factory(
      Provider<SharedPreferences> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PreferenceProvider get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static PreferenceProvider_Factory create(
      Provider<SharedPreferences> preferencesManagerProvider) {
    return new PreferenceProvider_Factory(preferencesManagerProvider);
  }

  /**
   * Lets callers that already hold a SharedPreferences build the object directly; there is no null
   * check here, so the argument goes straight to the constructor.
   */
  public static PreferenceProvider newInstance(SharedPreferences preferencesManager) {
    return new PreferenceProvider(preferencesManager);
  }
}
