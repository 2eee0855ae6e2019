/*
 * Yields a second OkHttpClient, made by NetModule's without-interceptors method, from an
 * OkHttpClient.Builder taken from its provider. It takes the same input type as the network client
 * factory above, but each factory holds its own provider, and nothing here ties the two to one
 * builder instance. Each get() fetches a builder again and calls the module again.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientWithoutInterceptorsFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetModule_ProvideOkHttpClientWithoutInterceptorsFactory(
      NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientWithoutInterceptors(module, builderProvider.get());
  }

  public static NetModule_ProvideOkHttpClientWithoutInterceptorsFactory create(
      NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new NetModule_ProvideOkHttpClientWithoutInterceptorsFactory(module, builderProvider);
  }

  /** Proxies {@link NetModule#provideOkHttpClientWithoutInterceptors(Builder)}. */
  public static OkHttpClient provideOkHttpClientWithoutInterceptors(
      NetModule instance, OkHttpClient.Builder builder) {
    // A null client from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClientWithoutInterceptors(builder));
  }
}
