/*
 * Produces a SponsorApi for Dagger by asking the Retrofit provider for an instance on every get
 * call and passing it to NetModule.provideSponsorApiService. Nothing is cached here, so any reuse
 * depends on the scoping the surrounding graph applies.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.SponsorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideSponsorApiServiceFactory implements Factory<SponsorApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideSponsorApiServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SponsorApi get() {
    return provideSponsorApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideSponsorApiServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideSponsorApiServiceFactory(module, retrofitProvider);
  }

  public static SponsorApi provideSponsorApiService(NetModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(instance.provideSponsorApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
