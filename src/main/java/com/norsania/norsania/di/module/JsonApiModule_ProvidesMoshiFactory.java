/*
 * Builds a Moshi by getting a JsonAdapter.Factory from its provider and passing it to
 * JsonApiModule.providesMoshi. Each get() resolves the adapter factory again and calls the module
 * anew, keeping nothing between calls.
 */
package com.norsania.norsania.di.module;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonApiModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final JsonApiModule module;

  private final Provider<JsonAdapter.Factory> jsonAdapterFactoryProvider;

  public JsonApiModule_ProvidesMoshiFactory(JsonApiModule module,
      Provider<JsonAdapter.Factory> jsonAdapterFactoryProvider) {
    this.module = module;
    this.jsonAdapterFactoryProvider = jsonAdapterFactoryProvider;
  }

  @Override
  public Moshi get() {
    return providesMoshi(module, jsonAdapterFactoryProvider.get());
  }

  public static JsonApiModule_ProvidesMoshiFactory create(JsonApiModule module,
      Provider<JsonAdapter.Factory> jsonAdapterFactoryProvider) {
    return new JsonApiModule_ProvidesMoshiFactory(module, jsonAdapterFactoryProvider);
  }

  public static Moshi providesMoshi(JsonApiModule instance, JsonAdapter.Factory jsonAdapterFactory) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesMoshi(jsonAdapterFactory));
  }
}
