/*
 * Produces a SuggestionsApi for Dagger by fetching a Retrofit from its provider on each get call
 * and passing it to NetModule.providesSuggestionsApi. The result is not stored, so repeated calls
 * invoke the module again.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.SuggestionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesSuggestionsApiFactory implements Factory<SuggestionsApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesSuggestionsApiFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestionsApi get() {
    return providesSuggestionsApi(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesSuggestionsApiFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesSuggestionsApiFactory(module, retrofitProvider);
  }

  public static SuggestionsApi providesSuggestionsApi(NetModule instance, Retrofit retrofit) {
    // The binding is non-nullable, so a null from the module throws a NullPointerException with
    // this message rather than reaching an injection site.
    return Preconditions.checkNotNull(instance.providesSuggestionsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
