/*
 * Supplies the email tab's NotificationSettingsTabPresenter by delegating to
 * EmailModule.providesEmailPresenter. Each get() call pulls a NotificationsManager from its
 * provider and hands it, with the module, to the static helper. The helper calls the module method
 * and rejects a null result. The factory caches nothing, so every get() call asks the module for a
 * new EmailSettingsPresenter.
 */
package com.norsania.norsania.di.module.notificationcenter;

import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailModule_ProvidesEmailPresenterFactory implements Factory<NotificationSettingsTabPresenter> {
  private final EmailModule module;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  public EmailModule_ProvidesEmailPresenterFactory(EmailModule module,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.module = module;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public NotificationSettingsTabPresenter get() {
    // The manager is looked up on every call, so each presenter receives whatever instance the
    // provider yields at that moment.
    return providesEmailPresenter(module, notificationsManagerProvider.get());
  }

  public static EmailModule_ProvidesEmailPresenterFactory create(EmailModule module,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new EmailModule_ProvidesEmailPresenterFactory(module, notificationsManagerProvider);
  }

  public static NotificationSettingsTabPresenter providesEmailPresenter(EmailModule instance,
      NotificationsManager notificationsManager) {
    // checkNotNullFromProvides throws if the module method returns null, so no caller ever
    // receives a null presenter from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesEmailPresenter(notificationsManager));
  }
}
