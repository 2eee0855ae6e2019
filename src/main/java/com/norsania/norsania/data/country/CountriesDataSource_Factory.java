/*
 * Supplies CountriesDataSource instances built from an Android Context that is obtained through a
 * Provider.
 */
package com.norsania.norsania.data.country;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountriesDataSource_Factory implements Factory<CountriesDataSource> {
  private final Provider<Context> contextProvider;

  public CountriesDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CountriesDataSource get() {
    // The Context is fetched from the provider on each call, so each new data source receives
    // whichever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static CountriesDataSource_Factory create(Provider<Context> contextProvider) {
    return new CountriesDataSource_Factory(contextProvider);
  }

  public static CountriesDataSource newInstance(Context context) {
    return new CountriesDataSource(context);
  }
}
