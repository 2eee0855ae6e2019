/*
 * Supplies TrackerManager from the marketplace managers package by calling
 * AppModule.providesTrackerManager. get() keeps no state beyond the module, so each call returns
 * whatever the module gives at that moment, and the static helper throws on null instead of
 * injecting it.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.marketplace.managers.TrackerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTrackerManagerFactory implements Factory<TrackerManager> {
  private final AppModule module;

  public AppModule_ProvidesTrackerManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TrackerManager get() {
    return providesTrackerManager(module);
  }

  public static AppModule_ProvidesTrackerManagerFactory create(AppModule module) {
    return new AppModule_ProvidesTrackerManagerFactory(module);
  }

  public static TrackerManager providesTrackerManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTrackerManager());
  }
}
