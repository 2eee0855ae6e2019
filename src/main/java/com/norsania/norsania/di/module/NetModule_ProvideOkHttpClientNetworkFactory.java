/*
 * Builds an OkHttpClient by taking an OkHttpClient.Builder from its provider and passing it to
 * NetModule's network client method. The builder is fetched on every get() call, so whether
 * separate calls share a builder depends on how that provider is bound, not on this class, which
 * caches nothing.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientNetworkFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetModule_ProvideOkHttpClientNetworkFactory(
      NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientNetwork(module, builderProvider.get());
  }

  public static NetModule_ProvideOkHttpClientNetworkFactory create(
      NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new NetModule_ProvideOkHttpClientNetworkFactory(module, builderProvider);
  }

  /** Proxies {@link NetModule#provideOkHttpClientNetwork(Builder)}. */
  public static OkHttpClient provideOkHttpClientNetwork(
      NetModule instance, OkHttpClient.Builder builder) {
    // If the module method returns null, a NullPointerException is thrown rather than a null
    // client being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClientNetwork(builder));
  }
}
