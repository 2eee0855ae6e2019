/*
 * Builds AppMemoryDataSource objects from an Android Context obtained through the stored Provider
 * whenever get() is called.
 */
package com.norsania.data.datasources.memory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMemoryDataSource_Factory implements Factory<AppMemoryDataSource> {
  private final Provider<Context> contextProvider;

  public AppMemoryDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMemoryDataSource get() {
    // The Context is looked up per call, so which Context the data source receives is decided by
    // the provider's binding.
    return newInstance(contextProvider.get());
  }

  public static AppMemoryDataSource_Factory create(Provider<Context> contextProvider) {
    return new AppMemoryDataSource_Factory(contextProvider);
  }

  public static AppMemoryDataSource newInstance(Context context) {
    // Creates a new data source around the supplied Context on every call.
    return new AppMemoryDataSource(context);
  }
}
