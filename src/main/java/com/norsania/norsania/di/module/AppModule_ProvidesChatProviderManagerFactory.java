/*
 * Provides ChatProviderManager by calling AppModule.providesChatProviderManager on every get();
 * create(module) is a static alias for the constructor, and the static providesChatProviderManager
 * runs the module call without a factory instance.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.ChatProviderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesChatProviderManagerFactory implements Factory<ChatProviderManager> {
  private final AppModule module;

  public AppModule_ProvidesChatProviderManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChatProviderManager get() {
    return providesChatProviderManager(module);
  }

  public static AppModule_ProvidesChatProviderManagerFactory create(AppModule module) {
    return new AppModule_ProvidesChatProviderManagerFactory(module);
  }

  public static ChatProviderManager providesChatProviderManager(AppModule instance) {
    // A null manager from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesChatProviderManager());
  }
}
