/*
 * Supplies AddressInfoTypesManager through AppModule.providesStreetTypesManager; the binding is
 * for the AddressInfoTypesManager type even though the methods carry the street-types name. get()
 * repeats the module call every time without caching, and a null result makes the static helper
 * throw.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.AddressInfoTypesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesStreetTypesManagerFactory implements Factory<AddressInfoTypesManager> {
  private final AppModule module;

  public AppModule_ProvidesStreetTypesManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AddressInfoTypesManager get() {
    return providesStreetTypesManager(module);
  }

  public static AppModule_ProvidesStreetTypesManagerFactory create(AppModule module) {
    return new AppModule_ProvidesStreetTypesManagerFactory(module);
  }

  public static AddressInfoTypesManager providesStreetTypesManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStreetTypesManager());
  }
}
