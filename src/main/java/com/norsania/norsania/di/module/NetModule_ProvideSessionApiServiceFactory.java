/*
 * Produces the SessionApi service by asking the retrofit provider for an instance and handing it
 * to NetModule's session method. The factory keeps only the module and the provider, so each get()
 * performs a fresh lookup and module call, and the static helper serves callers that already hold
 * a Retrofit.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.SessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideSessionApiServiceFactory implements Factory<SessionApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideSessionApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionApi get() {
    return provideSessionApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideSessionApiServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideSessionApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideSessionApiService(Retrofit)}. */
  public static SessionApi provideSessionApiService(NetModule instance, Retrofit retrofit) {
    // A null return from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSessionApiService(retrofit));
  }
}
