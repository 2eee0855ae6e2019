/*
 * Supplies CEPDataManager instances from AppModule.providesCEPDataManager through the Factory
 * interface, calling the module again on each get() and throwing NullPointerException if it
 * returns null.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.CEPDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCEPDataManagerFactory implements Factory<CEPDataManager> {
  private final AppModule module;

  public AppModule_ProvidesCEPDataManagerFactory(AppModule module) {
    // The module reference stays unchanged for the factory's lifetime.
    this.module = module;
  }

  @Override
  public CEPDataManager get() {
    return providesCEPDataManager(module);
  }

  public static AppModule_ProvidesCEPDataManagerFactory create(AppModule module) {
    return new AppModule_ProvidesCEPDataManagerFactory(module);
  }

  public static CEPDataManager providesCEPDataManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCEPDataManager());
  }
}
