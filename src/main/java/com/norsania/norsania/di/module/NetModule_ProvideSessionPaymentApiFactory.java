/*
 * Produces the PaymentApi service by resolving a Retrofit instance from its provider and passing
 * it to NetModule's session payment method. Nothing is stored between calls, so each get() repeats
 * the lookup and the module call, and create() is an alternative to the constructor.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideSessionPaymentApiFactory implements Factory<PaymentApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideSessionPaymentApiFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return provideSessionPaymentApi(module, retrofitProvider.get());
  }

  public static NetModule_ProvideSessionPaymentApiFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideSessionPaymentApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideSessionPaymentApi(Retrofit)}. */
  public static PaymentApi provideSessionPaymentApi(NetModule instance, Retrofit retrofit) {
    // This throws a NullPointerException if the module returns null, so a null payment service
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSessionPaymentApi(retrofit));
  }
}
