/*
 * Wraps AppMemoryModule.provideCountryProvider as a Factory. Every get() calls the module method
 * afresh and rejects a null result.
 */
package com.norsania.norsania.di.module;

import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMemoryModule_ProvideCountryProviderFactory implements Factory<CountryProvider> {
  private final AppMemoryModule module;

  public AppMemoryModule_ProvideCountryProviderFactory(AppMemoryModule module) {
    this.module = module;
  }

  @Override
  public CountryProvider get() {
    return provideCountryProvider(module);
  }

  public static AppMemoryModule_ProvideCountryProviderFactory create(AppMemoryModule module) {
    return new AppMemoryModule_ProvideCountryProviderFactory(module);
  }

  public static CountryProvider provideCountryProvider(AppMemoryModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryProvider());
  }
}
