/*
 * Assembles a Retrofit instance through NetModule's secure method from an OkHttpClient and a
 * Retrofit.Builder, each drawn from a provider. It has the same shape and argument order as the
 * clear factory (client first, then builder), and differs only in which module method it calls. No
 * result is kept, so every get() resolves both providers and calls the module again.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitSecureFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetModule_ProvideRetrofitSecureFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is resolved before the builder provider on each call, since Java
    // evaluates arguments left to right.
    return provideRetrofitSecure(module, okHttpClientProvider.get(), builderProvider.get());
  }

  public static NetModule_ProvideRetrofitSecureFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetModule_ProvideRetrofitSecureFactory(module, okHttpClientProvider, builderProvider);
  }

  /** Proxies {@link NetModule#provideRetrofitSecure(OkHttpClient, Builder)}. */
  public static Retrofit provideRetrofitSecure(
      NetModule instance, OkHttpClient okHttpClient, Retrofit.Builder builder) {
    // If the module returns null, a NullPointerException is thrown rather than a null Retrofit
    // being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofitSecure(okHttpClient, builder));
  }
}
