/*
 * Produces the Retrofit.Builder for JSON API calls. get() fetches a Converter.Factory from its
 * provider and passes it to JsonApiModule.provideRetrofitBuilder, which adds that converter and
 * RxErrorHandlingCallAdapterFactory and sets the base URL from DomainData.Instance.getUrl().
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final JsonApiModule module;

  private final Provider<Converter.Factory> factoryConverterProvider;

  public JsonApiModule_ProvideRetrofitBuilderFactory(JsonApiModule module,
      Provider<Converter.Factory> factoryConverterProvider) {
    this.module = module;
    this.factoryConverterProvider = factoryConverterProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The base URL is read each time the module method runs here, not when the factory is created.
    return provideRetrofitBuilder(module, factoryConverterProvider.get());
  }

  public static JsonApiModule_ProvideRetrofitBuilderFactory create(JsonApiModule module,
      Provider<Converter.Factory> factoryConverterProvider) {
    return new JsonApiModule_ProvideRetrofitBuilderFactory(module, factoryConverterProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(JsonApiModule instance,
      Converter.Factory factoryConverter) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(factoryConverter));
  }
}
