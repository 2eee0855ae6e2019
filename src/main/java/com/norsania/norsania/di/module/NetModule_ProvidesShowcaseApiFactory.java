/*
 * Produces a ShowcaseApi for Dagger: get obtains a Retrofit from its provider and hands it to
 * NetModule.providesShowcaseApi. The static helpers let a component create the factory or call the
 * module method directly.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.ShowcaseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesShowcaseApiFactory implements Factory<ShowcaseApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesShowcaseApiFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShowcaseApi get() {
    return providesShowcaseApi(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesShowcaseApiFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesShowcaseApiFactory(module, retrofitProvider);
  }

  public static ShowcaseApi providesShowcaseApi(NetModule instance, Retrofit retrofit) {
    // checkNotNull rejects a null ShowcaseApi from the module with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.providesShowcaseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
