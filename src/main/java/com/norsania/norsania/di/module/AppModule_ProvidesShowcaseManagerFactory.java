/*
 * Exposes AppModule.providesShowcaseManager as a Factory<ShowcaseManager>. get() forwards to the
 * static helper, which calls the module and throws if it yields null.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.ShowcaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesShowcaseManagerFactory implements Factory<ShowcaseManager> {
  private final AppModule module;

  public AppModule_ProvidesShowcaseManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ShowcaseManager get() {
    return providesShowcaseManager(module);
  }

  /**
   * Each call builds a new factory around the same module object.
   */
  public static AppModule_ProvidesShowcaseManagerFactory create(AppModule module) {
    return new AppModule_ProvidesShowcaseManagerFactory(module);
  }

  public static ShowcaseManager providesShowcaseManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesShowcaseManager());
  }
}
