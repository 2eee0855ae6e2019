/*
 * Supplies CheckoutApi by getting a Retrofit from retrofitProvider and passing it to
 * NetModule.provideCheckoutApiService, whose parameter is the withCheckout Retrofit. get() invokes
 * the module on every call without caching, so keeping one instance is left to whatever wraps this
 * factory.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.CheckoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideCheckoutApiServiceFactory implements Factory<CheckoutApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideCheckoutApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutApi get() {
    return provideCheckoutApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideCheckoutApiServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideCheckoutApiServiceFactory(module, retrofitProvider);
  }

  public static CheckoutApi provideCheckoutApiService(NetModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutApiService(retrofit));
  }
}
