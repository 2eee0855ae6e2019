/*
 * Supplies the push tab's NotificationSettingsTabPresenter through
 * PushSettingsModule.providesPushPresenter. The flow mirrors the email factory: get() fetches a
 * NotificationsManager, and the static helper calls the module and checks the result for null. The
 * same presenter interface is bound for both tabs, and each module picks its own concrete
 * presenter.
 */
package com.norsania.norsania.di.module.notificationcenter;

import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushSettingsModule_ProvidesPushPresenterFactory implements Factory<NotificationSettingsTabPresenter> {
  private final PushSettingsModule module;

  private final Provider<NotificationsManager> managerProvider;

  public PushSettingsModule_ProvidesPushPresenterFactory(PushSettingsModule module,
      Provider<NotificationsManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationSettingsTabPresenter get() {
    // No instance is kept here, so each call yields a new PushSettingsPresenter built from a
    // freshly fetched manager.
    return providesPushPresenter(module, managerProvider.get());
  }

  public static PushSettingsModule_ProvidesPushPresenterFactory create(PushSettingsModule module,
      Provider<NotificationsManager> managerProvider) {
    return new PushSettingsModule_ProvidesPushPresenterFactory(module, managerProvider);
  }

  public static NotificationSettingsTabPresenter providesPushPresenter(PushSettingsModule instance,
      NotificationsManager manager) {
    // A null return from the module method makes this throw rather than pass null on.
    return Preconditions.checkNotNullFromProvides(instance.providesPushPresenter(manager));
  }
}
