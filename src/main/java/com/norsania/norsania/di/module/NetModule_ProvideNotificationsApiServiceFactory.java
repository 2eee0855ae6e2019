/*
 * Creates the NotificationsApi service from a Retrofit instance, which the retrofit provider
 * supplies each time get() runs. The static helper does the real work, so a caller with a Retrofit
 * in hand can get the service without a provider. The factory keeps no copy of the result, so
 * repeated get() calls run the module method each time.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.NotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideNotificationsApiServiceFactory implements Factory<NotificationsApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideNotificationsApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    return provideNotificationsApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideNotificationsApiServiceFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideNotificationsApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideNotificationsApiService(Retrofit)}. */
  public static NotificationsApi provideNotificationsApiService(
      NetModule instance, Retrofit retrofit) {
    // A null return from the module method causes a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNotificationsApiService(retrofit));
  }
}
