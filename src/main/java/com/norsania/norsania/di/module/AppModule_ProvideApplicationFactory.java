/*
 * Supplies the Application to Dagger from an AppModule instance. get() calls the static
 * provideApplication, which invokes the module's method and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null result throws instead of being injected.
 * Nothing is cached here, so each get() calls the module again.
 */
package com.norsania.norsania.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule#provideApplication (the older graph's DaggerAppComponent uses it).
 */
public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  /**
   * Static factory that only wraps the module. The module is not called until get() runs.
   */
  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
