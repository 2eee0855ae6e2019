/*
 * Supplies the FitAnalyticsManager produced by AppModule.providesFitAnalyticsManager; get() goes
 * through the static providesFitAnalyticsManager, which calls the module and throws
 * NullPointerException if the module returns null.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.FitAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFitAnalyticsManagerFactory implements Factory<FitAnalyticsManager> {
  private final AppModule module;

  public AppModule_ProvidesFitAnalyticsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FitAnalyticsManager get() {
    return providesFitAnalyticsManager(module);
  }

  public static AppModule_ProvidesFitAnalyticsManagerFactory create(AppModule module) {
    return new AppModule_ProvidesFitAnalyticsManagerFactory(module);
  }

  public static FitAnalyticsManager providesFitAnalyticsManager(AppModule instance) {
    // The static form accepts any AppModule, so it can be used without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.providesFitAnalyticsManager());
  }
}
