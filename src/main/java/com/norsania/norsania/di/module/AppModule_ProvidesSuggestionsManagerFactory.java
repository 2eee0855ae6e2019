/*
 * Gives the graph a SuggestionsManager by calling AppModule.providesSuggestionsManager on the
 * module passed to the constructor. No instance is held, so each get() asks the module for a fresh
 * result, and checkNotNullFromProvides turns a null return into an exception.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.SuggestionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSuggestionsManagerFactory implements Factory<SuggestionsManager> {
  private final AppModule module;

  public AppModule_ProvidesSuggestionsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SuggestionsManager get() {
    return providesSuggestionsManager(module);
  }

  public static AppModule_ProvidesSuggestionsManagerFactory create(AppModule module) {
    return new AppModule_ProvidesSuggestionsManagerFactory(module);
  }

  public static SuggestionsManager providesSuggestionsManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSuggestionsManager());
  }
}
