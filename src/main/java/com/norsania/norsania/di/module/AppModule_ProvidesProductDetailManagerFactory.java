/*
 * Wraps AppModule.providesProductDetailManager as a Dagger Factory, so the graph obtains
 * ProductDetailManager through get(), which repeats the module call each time.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.ProductDetailManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesProductDetailManagerFactory implements Factory<ProductDetailManager> {
  private final AppModule module;

  public AppModule_ProvidesProductDetailManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProductDetailManager get() {
    return providesProductDetailManager(module);
  }

  public static AppModule_ProvidesProductDetailManagerFactory create(AppModule module) {
    return new AppModule_ProvidesProductDetailManagerFactory(module);
  }

  /**
   * Static so code holding an AppModule can build the manager directly; the check throws
   * NullPointerException if the module method returns null.
   */
  public static ProductDetailManager providesProductDetailManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductDetailManager());
  }
}
