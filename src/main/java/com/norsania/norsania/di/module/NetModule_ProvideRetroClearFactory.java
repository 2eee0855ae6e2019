/*
 * Assembles a Retrofit instance through NetModule's clear method from an OkHttpClient and a
 * Retrofit.Builder, each taken from its own provider. The client comes first in every signature
 * here, the reverse of the raw retrofit factory. The factory stores only the module and the two
 * providers, so each get() resolves both again and rebuilds through the module.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetroClearFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetModule_ProvideRetroClearFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // On each call the client provider is queried before the builder provider, following
    // left-to-right argument evaluation.
    return provideRetroClear(module, okHttpClientProvider.get(), builderProvider.get());
  }

  public static NetModule_ProvideRetroClearFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetModule_ProvideRetroClearFactory(module, okHttpClientProvider, builderProvider);
  }

  /** Proxies {@link NetModule#provideRetroClear(OkHttpClient, Builder)}. */
  public static Retrofit provideRetroClear(
      NetModule instance, OkHttpClient okHttpClient, Retrofit.Builder builder) {
    // If the module returns null, a NullPointerException is thrown instead of injecting a null
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetroClear(okHttpClient, builder));
  }
}
