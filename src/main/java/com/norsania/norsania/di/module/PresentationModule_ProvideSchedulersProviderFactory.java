/*
 * Produces a SchedulersProvider for Dagger by calling
 * PresentationModule.provideSchedulersProvider, which needs no other dependency, so the factory
 * keeps only the module.
 */
package com.norsania.norsania.di.module;

import com.norsania.presentation.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final PresentationModule module;

  public PresentationModule_ProvideSchedulersProviderFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    // Nothing is cached, so every request calls the module again, and sharing one instance relies
    // on scoping outside this class.
    return provideSchedulersProvider(module);
  }

  public static PresentationModule_ProvideSchedulersProviderFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
