/*
 * Provides ProductManager by forwarding get() to AppModule.providesProductManager. The module is
 * the only state and is fixed at construction, so get() takes no inputs of its own and returns
 * whatever the module builds on that call, failing fast on null.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.ProductManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesProductManagerFactory implements Factory<ProductManager> {
  private final AppModule module;

  public AppModule_ProvidesProductManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProductManager get() {
    return providesProductManager(module);
  }

  public static AppModule_ProvidesProductManagerFactory create(AppModule module) {
    return new AppModule_ProvidesProductManagerFactory(module);
  }

  public static ProductManager providesProductManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductManager());
  }
}
