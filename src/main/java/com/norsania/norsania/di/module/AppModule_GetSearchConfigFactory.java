/*
 * Exposes AppModule.getSearchConfig as a Factory. Each get() invokes the module method and rejects
 * a null result.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.marketplace.view.search.SearchConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetSearchConfigFactory implements Factory<SearchConfig> {
  private final AppModule module;

  public AppModule_GetSearchConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchConfig get() {
    return getSearchConfig(module);
  }

  public static AppModule_GetSearchConfigFactory create(AppModule module) {
    return new AppModule_GetSearchConfigFactory(module);
  }

  public static SearchConfig getSearchConfig(AppModule instance) {
    // A null SearchConfig from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSearchConfig());
  }
}
