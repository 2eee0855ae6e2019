/*
 * Produces the ReturnApi service by resolving a Retrofit instance from its provider and passing it
 * to NetModule's return method. The factory holds only the module and the provider and caches
 * nothing, so each get() repeats both steps.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.ReturnApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideReturnApiServiceFactory implements Factory<ReturnApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideReturnApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReturnApi get() {
    return provideReturnApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideReturnApiServiceFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideReturnApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideReturnApiService(Retrofit)}. */
  public static ReturnApi provideReturnApiService(
      NetModule instance, Retrofit retrofit) {
    // This throws a NullPointerException when the module yields null, and otherwise returns the
    // module's service unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.provideReturnApiService(retrofit));
  }
}
