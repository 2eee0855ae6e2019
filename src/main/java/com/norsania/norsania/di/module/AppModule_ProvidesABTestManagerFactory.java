/*
 * Exposes AppModule.providesABTestManager as a Factory for ABTestManager; each get() passes the
 * stored module to the static providesABTestManager, which calls it and throws
 * NullPointerException on a null result.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.utils.ABTestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesABTestManagerFactory implements Factory<ABTestManager> {
  private final AppModule module;

  public AppModule_ProvidesABTestManagerFactory(AppModule module) {
    // The module is stored as given, with no null check at this point.
    this.module = module;
  }

  @Override
  public ABTestManager get() {
    return providesABTestManager(module);
  }

  public static AppModule_ProvidesABTestManagerFactory create(AppModule module) {
    return new AppModule_ProvidesABTestManagerFactory(module);
  }

  public static ABTestManager providesABTestManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesABTestManager());
  }
}
