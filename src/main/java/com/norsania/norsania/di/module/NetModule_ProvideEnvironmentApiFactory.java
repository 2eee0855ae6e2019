/*
 * Supplies EnvironmentApi by getting a Retrofit from retrofitProvider and passing it to
 * NetModule.provideEnvironmentApi, which takes the withInterceptor Retrofit. get() calls the
 * module every time without caching, so reuse of one instance must come from whatever wraps this
 * factory.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.EnvironmentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideEnvironmentApiFactory implements Factory<EnvironmentApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideEnvironmentApiFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvironmentApi get() {
    return provideEnvironmentApi(module, retrofitProvider.get());
  }

  public static NetModule_ProvideEnvironmentApiFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideEnvironmentApiFactory(module, retrofitProvider);
  }

  public static EnvironmentApi provideEnvironmentApi(NetModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentApi(retrofit));
  }
}
