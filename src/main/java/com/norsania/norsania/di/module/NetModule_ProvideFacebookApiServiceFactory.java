/*
 * Supplies FacebookApi by getting a Retrofit from retrofitProvider and handing it to
 * NetModule.provideFacebookApiService, whose parameter is the withInterceptor Retrofit. Each get()
 * runs the module method again and keeps no instance, so single-instance behavior is up to
 * whatever wraps this factory.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideFacebookApiServiceFactory implements Factory<FacebookApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideFacebookApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FacebookApi get() {
    return provideFacebookApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideFacebookApiServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideFacebookApiServiceFactory(module, retrofitProvider);
  }

  public static FacebookApi provideFacebookApiService(NetModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookApiService(retrofit));
  }
}
