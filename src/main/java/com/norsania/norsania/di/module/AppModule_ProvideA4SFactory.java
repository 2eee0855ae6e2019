/*
 * Supplies the A4S instance from AppModule.provideA4S each time get() is called; no result is
 * cached here, so any reuse depends on what the module method itself returns.
 */
package com.norsania.norsania.di.module;

import com.ad4screen.sdk.A4S;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideA4SFactory implements Factory<A4S> {
  private final AppModule module;

  public AppModule_ProvideA4SFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public A4S get() {
    return provideA4S(module);
  }

  public static AppModule_ProvideA4SFactory create(AppModule module) {
    return new AppModule_ProvideA4SFactory(module);
  }

  public static A4S provideA4S(AppModule instance) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideA4S());
  }
}
