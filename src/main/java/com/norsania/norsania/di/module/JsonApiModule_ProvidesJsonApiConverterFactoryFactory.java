/*
 * Supplies a Retrofit Converter.Factory by getting a Moshi from moshiProvider and passing it to
 * JsonApiModule.providesJsonApiConverterFactory. Each get() repeats that call and keeps nothing,
 * so if one instance must be reused, whatever wraps this factory has to do it.
 */
package com.norsania.norsania.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class JsonApiModule_ProvidesJsonApiConverterFactoryFactory implements Factory<Converter.Factory> {
  private final JsonApiModule module;

  private final Provider<Moshi> moshiProvider;

  public JsonApiModule_ProvidesJsonApiConverterFactoryFactory(JsonApiModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    return providesJsonApiConverterFactory(module, moshiProvider.get());
  }

  public static JsonApiModule_ProvidesJsonApiConverterFactoryFactory create(JsonApiModule module,
      Provider<Moshi> moshiProvider) {
    return new JsonApiModule_ProvidesJsonApiConverterFactoryFactory(module, moshiProvider);
  }

  public static Converter.Factory providesJsonApiConverterFactory(JsonApiModule instance,
      Moshi moshi) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providesJsonApiConverterFactory(moshi));
  }
}
