/*
 * Produces a ConsentMapper for Dagger by calling NetModule.providesConsentMapper, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.mapper.ConsentMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesConsentMapperFactory implements Factory<ConsentMapper> {
  private final NetModule module;

  public NetModule_ProvidesConsentMapperFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public ConsentMapper get() {
    return providesConsentMapper(module);
  }

  public static NetModule_ProvidesConsentMapperFactory create(NetModule module) {
    return new NetModule_ProvidesConsentMapperFactory(module);
  }

  public static ConsentMapper providesConsentMapper(NetModule instance) {
    // Each get call invokes the module method again, and a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesConsentMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
