/*
 * Turns a Retrofit instance into the ImagesApi service by asking the retrofit provider for an
 * instance and passing it to NetModule's images method. The factory holds only the module and the
 * provider and caches nothing, so each get() both resolves Retrofit and calls the module again.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.ImagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideImagesApiServiceFactory implements Factory<ImagesApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideImagesApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImagesApi get() {
    return provideImagesApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideImagesApiServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideImagesApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideImagesApiService(Retrofit)}. */
  public static ImagesApi provideImagesApiService(NetModule instance, Retrofit retrofit) {
    // A null service from the module makes this throw a NullPointerException instead of handing
    // null to an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideImagesApiService(retrofit));
  }
}
