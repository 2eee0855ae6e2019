/*
 * Builds the MyAccountApi service by taking a Retrofit instance from its provider and handing it
 * to NetModule's account method. No instance is stored between calls: each get() repeats both the
 * provider lookup and the module call. The static create method and the constructor are
 * interchangeable ways to build the factory.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideMyAccountApiServiceFactory implements Factory<MyAccountApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideMyAccountApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyAccountApi get() {
    return provideMyAccountApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideMyAccountApiServiceFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideMyAccountApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideMyAccountApiService(Retrofit)}. */
  public static MyAccountApi provideMyAccountApiService(
      NetModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown here, so no null account
    // service is ever injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMyAccountApiService(retrofit));
  }
}
