/*
 * Delivers the SponsorManager built by AppModule.provideSponsorManager; create and the constructor
 * only record the module, which is consulted when get() runs.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.myaccount.SponsorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSponsorManagerFactory implements Factory<SponsorManager> {
  private final AppModule module;

  public AppModule_ProvideSponsorManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SponsorManager get() {
    return provideSponsorManager(module);
  }

  public static AppModule_ProvideSponsorManagerFactory create(AppModule module) {
    return new AppModule_ProvideSponsorManagerFactory(module);
  }

  public static SponsorManager provideSponsorManager(AppModule instance) {
    // A null result from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSponsorManager());
  }
}
