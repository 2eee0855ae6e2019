/*
 * Supplies the TimeProvider returned by AppModule.provideTimeProvider on each get(), and the
 * static helper enforces a non-null result through checkNotNullFromProvides.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.app.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final AppModule module;

  public AppModule_ProvideTimeProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    // Each call repeats the module call, so whether repeated calls yield the same TimeProvider
    // depends on the module.
    return provideTimeProvider(module);
  }

  public static AppModule_ProvideTimeProviderFactory create(AppModule module) {
    return new AppModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
  }
}
