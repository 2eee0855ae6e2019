/*
 * Exposes AppModule.provideImagesManager as a Factory for ImagesManager; create(module) and the
 * constructor are equivalent ways to build it, and each get() asks the module again.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.ImagesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideImagesManagerFactory implements Factory<ImagesManager> {
  private final AppModule module;

  public AppModule_ProvideImagesManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImagesManager get() {
    return provideImagesManager(module);
  }

  public static AppModule_ProvideImagesManagerFactory create(AppModule module) {
    return new AppModule_ProvideImagesManagerFactory(module);
  }

  public static ImagesManager provideImagesManager(AppModule instance) {
    // A null ImagesManager from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideImagesManager());
  }
}
