/*
 * Provides the NotificationManagerCompat from AppModule through the Factory interface, so
 * injection sites receive whatever provideNotificationManagerCompat returns on each get() call.
 */
package com.norsania.norsania.di.module;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  public AppModule_ProvideNotificationManagerCompatFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(module);
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(AppModule module) {
    return new AppModule_ProvideNotificationManagerCompatFactory(module);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(
      AppModule instance) {
    // checkNotNullFromProvides passes a non-null value through unchanged and throws
    // NullPointerException on null, so callers of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat());
  }
}
