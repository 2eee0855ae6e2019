/*
 * Makes the SessionManager from AppModule.provideSessionManager available as a Factory; get()
 * delegates to the static provideSessionManager, which can also be called directly with any
 * AppModule.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  public AppModule_ProvideSessionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static AppModule_ProvideSessionManagerFactory create(AppModule module) {
    return new AppModule_ProvideSessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(AppModule instance) {
    // A null SessionManager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager());
  }
}
