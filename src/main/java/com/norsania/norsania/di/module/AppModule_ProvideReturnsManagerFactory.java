/*
 * Supplies ReturnsManager instances by calling AppModule.provideReturnsManager through the static
 * helper on every get(), and fails with NullPointerException if the module returns null.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.ReturnsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideReturnsManagerFactory implements Factory<ReturnsManager> {
  private final AppModule module;

  public AppModule_ProvideReturnsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ReturnsManager get() {
    // The module is not checked at construction, so a null module shows up only when get()
    // dereferences it.
    return provideReturnsManager(module);
  }

  public static AppModule_ProvideReturnsManagerFactory create(AppModule module) {
    return new AppModule_ProvideReturnsManagerFactory(module);
  }

  public static ReturnsManager provideReturnsManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReturnsManager());
  }
}
