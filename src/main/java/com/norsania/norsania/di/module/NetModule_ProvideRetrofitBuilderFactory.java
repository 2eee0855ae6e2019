/*
 * Creates a Retrofit.Builder by passing a Converter.Factory from its provider to NetModule's
 * builder method. The input type matches what the Gson converter factory provides, and the output
 * type matches what the raw, clear and secure Retrofit factories consume. Each get() runs the
 * module method again, so a caller may get a different builder each time.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetModule module;

  private final Provider<Converter.Factory> factoryConverterProvider;

  public NetModule_ProvideRetrofitBuilderFactory(
      NetModule module, Provider<Converter.Factory> factoryConverterProvider) {
    this.module = module;
    this.factoryConverterProvider = factoryConverterProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, factoryConverterProvider.get());
  }

  public static NetModule_ProvideRetrofitBuilderFactory create(
      NetModule module, Provider<Converter.Factory> factoryConverterProvider) {
    return new NetModule_ProvideRetrofitBuilderFactory(module, factoryConverterProvider);
  }

  /** Proxies {@link NetModule#provideRetrofitBuilder(Factory)}. */
  public static Retrofit.Builder provideRetrofitBuilder(
      NetModule instance, Converter.Factory factoryConverter) {
    // A null builder from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofitBuilder(factoryConverter));
  }
}
