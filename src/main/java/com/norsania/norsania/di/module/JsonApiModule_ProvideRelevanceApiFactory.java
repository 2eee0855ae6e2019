/*
 * Provides RelevanceApi by handing a Retrofit from retrofitProvider to
 * JsonApiModule.provideRelevanceApi, which calls retrofit.create(RelevanceApi.class). The Retrofit
 * is resolved on each get(), not when the factory is built, so constructing the factory calls no
 * provider.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.jsonapi.RelevanceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JsonApiModule_ProvideRelevanceApiFactory implements Factory<RelevanceApi> {
  private final JsonApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JsonApiModule_ProvideRelevanceApiFactory(JsonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RelevanceApi get() {
    return provideRelevanceApi(module, retrofitProvider.get());
  }

  public static JsonApiModule_ProvideRelevanceApiFactory create(JsonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new JsonApiModule_ProvideRelevanceApiFactory(module, retrofitProvider);
  }

  public static RelevanceApi provideRelevanceApi(JsonApiModule instance, Retrofit retrofit) {
    // Throws if the module returns null, so callers never receive a null RelevanceApi.
    return Preconditions.checkNotNullFromProvides(instance.provideRelevanceApi(retrofit));
  }
}
