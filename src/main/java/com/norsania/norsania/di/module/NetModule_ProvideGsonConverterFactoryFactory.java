/*
 * Hands out the Retrofit Converter.Factory built by NetModule, and needs no input besides the
 * module itself. Each get() calls the module method again, and its result passes a null check that
 * throws a NullPointerException when the module returns null.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NetModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetModule module;

  public NetModule_ProvideGsonConverterFactoryFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideGsonConverterFactory(module);
  }

  public static NetModule_ProvideGsonConverterFactoryFactory create(NetModule module) {
    return new NetModule_ProvideGsonConverterFactoryFactory(module);
  }

  /** Proxies {@link NetModule#provideGsonConverterFactory()}. */
  public static Converter.Factory provideGsonConverterFactory(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGsonConverterFactory());
  }
}
