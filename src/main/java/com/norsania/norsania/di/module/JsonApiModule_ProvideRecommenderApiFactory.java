/*
 * Creates the RecommenderApi service proxy: get() takes a Retrofit from the provider and passes it
 * to JsonApiModule.provideRecommenderApi, which returns retrofit.create(RecommenderApi.class).
 * Although RecommenderApi sits in the api package rather than jsonapi, the module builds it from
 * the same withJsonApi Retrofit as DiscountApi and RelevanceApi. get() does not cache, so each
 * call creates a new proxy through the module.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.RecommenderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JsonApiModule_ProvideRecommenderApiFactory implements Factory<RecommenderApi> {
  private final JsonApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JsonApiModule_ProvideRecommenderApiFactory(JsonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommenderApi get() {
    return provideRecommenderApi(module, retrofitProvider.get());
  }

  public static JsonApiModule_ProvideRecommenderApiFactory create(JsonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new JsonApiModule_ProvideRecommenderApiFactory(module, retrofitProvider);
  }

  public static RecommenderApi provideRecommenderApi(JsonApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecommenderApi(retrofit));
  }
}
