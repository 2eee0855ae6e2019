/*
 * Turns a Retrofit from an injected provider into a DiscountApi by calling
 * JsonApiModule.provideDiscountApi, which returns retrofit.create(DiscountApi.class). The module
 * method asks for the Retrofit qualified @Named("withJsonApi"), but this factory takes an
 * unqualified Provider<Retrofit>, so whoever constructs it chooses which binding is passed.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.jsonapi.DiscountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JsonApiModule_ProvideDiscountApiFactory implements Factory<DiscountApi> {
  private final JsonApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JsonApiModule_ProvideDiscountApiFactory(JsonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscountApi get() {
    return provideDiscountApi(module, retrofitProvider.get());
  }

  public static JsonApiModule_ProvideDiscountApiFactory create(JsonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new JsonApiModule_ProvideDiscountApiFactory(module, retrofitProvider);
  }

  public static DiscountApi provideDiscountApi(JsonApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiscountApi(retrofit));
  }
}
