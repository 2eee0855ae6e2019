/*
 * Supplies the SearchApi service built by NetModule from a Retrofit instance that the retrofit
 * provider hands over on each get(). Nothing is cached, and the static helper accepts a Retrofit
 * directly for callers that bypass providers.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideSearchApiFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    return provideSearchApi(module, retrofitProvider.get());
  }

  public static NetModule_ProvideSearchApiFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideSearchApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideSearchApi(Retrofit)}. */
  public static SearchApi provideSearchApi(NetModule instance, Retrofit retrofit) {
    // A null service from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSearchApi(retrofit));
  }
}
