/*
 * Assembles a Retrofit instance from a Retrofit.Builder and an OkHttpClient, both taken from
 * providers, by way of NetModule's raw retrofit method. The parameter order here is builder first,
 * then client. The clear and secure factories in this package take the client first, so mixing up
 * the two orders when wiring them by hand would not compile.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRawRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRawRetrofitFactory(
      NetModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Because arguments are evaluated left to right, the builder provider is queried before the
    // client provider on every call.
    return provideRawRetrofit(module, builderProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideRawRetrofitFactory create(
      NetModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRawRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link NetModule#provideRawRetrofit(Builder, OkHttpClient)}. */
  public static Retrofit provideRawRetrofit(
      NetModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // A null Retrofit from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRawRetrofit(builder, okHttpClient));
  }
}
