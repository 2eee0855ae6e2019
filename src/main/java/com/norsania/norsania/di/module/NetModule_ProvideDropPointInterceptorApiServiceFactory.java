/*
 * Supplies DropPointInterceptorApi by getting a Retrofit from retrofitProvider and passing it to
 * NetModule.provideDropPointInterceptorApiService, whose parameter is the withInterceptor
 * Retrofit. Each get() repeats the module call and holds nothing between calls, so if one instance
 * must be shared, whatever wraps this factory has to arrange it.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.DropPointInterceptorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideDropPointInterceptorApiServiceFactory implements Factory<DropPointInterceptorApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideDropPointInterceptorApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DropPointInterceptorApi get() {
    return provideDropPointInterceptorApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideDropPointInterceptorApiServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideDropPointInterceptorApiServiceFactory(module, retrofitProvider);
  }

  public static DropPointInterceptorApi provideDropPointInterceptorApiService(NetModule instance,
      Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideDropPointInterceptorApiService(retrofit));
  }
}
