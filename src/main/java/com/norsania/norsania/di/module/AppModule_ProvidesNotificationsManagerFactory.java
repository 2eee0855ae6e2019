/*
 * Hands out NotificationsManager by calling AppModule.providesNotificationsManager on the module
 * captured at construction. get() does no caching, so each call runs the module method again, and
 * the static helper does the same work without a factory object, throwing if the module returns
 * null.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.NotificationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesNotificationsManagerFactory implements Factory<NotificationsManager> {
  private final AppModule module;

  public AppModule_ProvidesNotificationsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationsManager get() {
    return providesNotificationsManager(module);
  }

  public static AppModule_ProvidesNotificationsManagerFactory create(AppModule module) {
    return new AppModule_ProvidesNotificationsManagerFactory(module);
  }

  public static NotificationsManager providesNotificationsManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsManager());
  }
}
