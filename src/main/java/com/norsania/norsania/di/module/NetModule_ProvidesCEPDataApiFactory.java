/*
 * Produces a CEPDataApi for Dagger by taking a Retrofit from its provider on each get call and
 * delegating to NetModule.providesCEPDataApi, without caching the result.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.CEPDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesCEPDataApiFactory implements Factory<CEPDataApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesCEPDataApiFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CEPDataApi get() {
    // The Retrofit provider is consulted here, when an instance is requested, rather than in the
    // constructor, so constructing the factory does not build a Retrofit.
    return providesCEPDataApi(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesCEPDataApiFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesCEPDataApiFactory(module, retrofitProvider);
  }

  public static CEPDataApi providesCEPDataApi(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesCEPDataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
