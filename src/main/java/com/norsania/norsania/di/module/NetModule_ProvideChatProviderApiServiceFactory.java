/*
 * Supplies ChatProviderApi by getting a Retrofit from retrofitProvider and handing it to
 * NetModule.provideChatProviderApiService, which expects the withInterceptor Retrofit. Each get()
 * runs the module method again and keeps no instance of its own, so reuse has to come from
 * whatever wraps this factory.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.ChatProviderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideChatProviderApiServiceFactory implements Factory<ChatProviderApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideChatProviderApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatProviderApi get() {
    return provideChatProviderApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideChatProviderApiServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideChatProviderApiServiceFactory(module, retrofitProvider);
  }

  public static ChatProviderApi provideChatProviderApiService(NetModule instance, Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideChatProviderApiService(retrofit));
  }
}
