/*
 * Supplies BasketApi by getting a Retrofit from retrofitProvider and passing it to
 * NetModule.provideBasketApiService, whose parameter is the withInterceptor Retrofit. get() calls
 * the module each time without caching, so if one instance must be kept, whatever wraps this
 * factory has to do it.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.BasketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideBasketApiServiceFactory implements Factory<BasketApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideBasketApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BasketApi get() {
    return provideBasketApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideBasketApiServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideBasketApiServiceFactory(module, retrofitProvider);
  }

  public static BasketApi provideBasketApiService(NetModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketApiService(retrofit));
  }
}
