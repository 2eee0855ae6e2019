/*
 * Produces the ProductApi service by resolving a Retrofit instance from its provider and passing
 * it to NetModule's product method. No result is cached, so every get() repeats the lookup and the
 * module call, and the static helper lets a caller supply Retrofit directly.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideProductApiServiceFactory implements Factory<ProductApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideProductApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductApi get() {
    return provideProductApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideProductApiServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideProductApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideProductApiService(Retrofit)}. */
  public static ProductApi provideProductApiService(NetModule instance, Retrofit retrofit) {
    // This throws a NullPointerException when the module returns null, so a null product service
    // cannot be injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProductApiService(retrofit));
  }
}
