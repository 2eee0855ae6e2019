/*
 * Exposes AppMemoryModule.provideTimeProvider as a Factory. This TimeProvider comes from the data
 * package and is a different type from the app-package TimeProvider that AppModule supplies.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.data.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMemoryModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final AppMemoryModule module;

  public AppMemoryModule_ProvideTimeProviderFactory(AppMemoryModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module);
  }

  public static AppMemoryModule_ProvideTimeProviderFactory create(AppMemoryModule module) {
    return new AppMemoryModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(AppMemoryModule instance) {
    // Calls the module on every get() and throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
  }
}
