/*
 * Supplies the Moshi JsonAdapter.Factory from JsonApiModule.providesJsonAdapterFactory, a jsonapi2
 * ResourceAdapterFactory that registers PromotionalCode, TopBrand, RelevanceMember and
 * SizeRecommended. In the module it feeds Moshi, Moshi feeds the withJsonApi converter, and that
 * converter feeds the Retrofit builder. Each get() builds a new adapter factory.
 */
package com.norsania.norsania.di.module;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonApiModule_ProvidesJsonAdapterFactoryFactory implements Factory<JsonAdapter.Factory> {
  private final JsonApiModule module;

  public JsonApiModule_ProvidesJsonAdapterFactoryFactory(JsonApiModule module) {
    this.module = module;
  }

  @Override
  public JsonAdapter.Factory get() {
    return providesJsonAdapterFactory(module);
  }

  public static JsonApiModule_ProvidesJsonAdapterFactoryFactory create(JsonApiModule module) {
    return new JsonApiModule_ProvidesJsonAdapterFactoryFactory(module);
  }

  public static JsonAdapter.Factory providesJsonAdapterFactory(JsonApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesJsonAdapterFactory());
  }
}
