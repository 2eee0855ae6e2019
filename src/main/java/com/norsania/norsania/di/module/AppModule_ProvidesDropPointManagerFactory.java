/*
 * Provides DropPointManager by forwarding to AppModule.providesDropPointManager; the module
 * captured at construction is the only state, and every value handed out is null-checked.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.DropPointManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDropPointManagerFactory implements Factory<DropPointManager> {
  private final AppModule module;

  public AppModule_ProvidesDropPointManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DropPointManager get() {
    return providesDropPointManager(module);
  }

  public static AppModule_ProvidesDropPointManagerFactory create(AppModule module) {
    return new AppModule_ProvidesDropPointManagerFactory(module);
  }

  public static DropPointManager providesDropPointManager(AppModule instance) {
    // Null from the module throws NullPointerException rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesDropPointManager());
  }
}
