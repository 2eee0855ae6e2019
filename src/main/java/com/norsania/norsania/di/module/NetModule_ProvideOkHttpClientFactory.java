/*
 * Produces an OkHttpClient from a NetModule and a provider of OkHttpClient.Builder. get() fetches
 * a builder at call time and passes it, with the module, to the static provideOkHttpClient. That
 * method lets the module finish the client and rejects a null result.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for NetModule#provideOkHttpClient, the "OkCheckout" client (the older graph's
 * DaggerAppComponent uses it).
 */
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetModule_ProvideOkHttpClientFactory(
      NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // A builder is taken from the provider on every call, so whether calls share one builder
    // depends on that provider's binding.
    return provideOkHttpClient(module, builderProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(
      NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetModule instance, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClient(builder));
  }
}
