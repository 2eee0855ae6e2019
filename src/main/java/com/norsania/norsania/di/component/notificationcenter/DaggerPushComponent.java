/*
 * Wires NotificationSettingsFragment to a push-settings presenter. It mirrors the email component
 * but uses PushSettingsModule's factory. The Builder requires an ActivityComponent and creates a
 * default PushSettingsModule when none is given. initialize links a NotificationsManager provider,
 * backed by the ActivityComponent, into the push presenter factory and wraps the result in
 * DoubleCheck. inject() then hands the fragment that one memoized presenter. Only the module
 * differs from the email path, so the same fragment class shows push or email settings depending
 * on which component injects it.
 */
package com.norsania.norsania.di.component.notificationcenter;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.di.module.notificationcenter.PushSettingsModule;
import com.norsania.norsania.di.module.notificationcenter.PushSettingsModule_ProvidesPushPresenterFactory;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsTabPresenter;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushComponent implements PushComponent {
  private Provider<NotificationsManager> provideNotificationsManagerProvider;

  /**
   * Memoized by DoubleCheck, so all injections through this component instance receive one
   * presenter, created lazily on first use.
   */
  private Provider<NotificationSettingsTabPresenter> providesPushPresenterProvider;

  private DaggerPushComponent(PushSettingsModule pushSettingsModuleParam,
      ActivityComponent activityComponentParam) {
    initialize(pushSettingsModuleParam, activityComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PushSettingsModule pushSettingsModuleParam,
      final ActivityComponent activityComponentParam) {
    // This must be created before the presenter provider, which takes it as a constructor
    // argument.
    this.provideNotificationsManagerProvider = new ActivityComponentNotificationsManagerProvider(activityComponentParam);
    this.providesPushPresenterProvider = DoubleCheck.provider(PushSettingsModule_ProvidesPushPresenterFactory.create(pushSettingsModuleParam, provideNotificationsManagerProvider));
  }

  @Override
  public void inject(NotificationSettingsFragment fragment) {
    injectNotificationSettingsFragment(fragment);
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    // The presenter is fetched at injection time, not at component build time, so
    // NotificationsManager is only resolved once a fragment is injected.
    NotificationSettingsFragment_MembersInjector.injectMPresenter(instance, providesPushPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PushSettingsModule pushSettingsModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder pushSettingsModule(PushSettingsModule pushSettingsModule) {
      this.pushSettingsModule = Preconditions.checkNotNull(pushSettingsModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public PushComponent build() {
      // A missing PushSettingsModule falls back to its no-argument constructor, so only
      // activityComponent() is mandatory.
      if (pushSettingsModule == null) {
        this.pushSettingsModule = new PushSettingsModule();
      }
      // Building without an ActivityComponent fails here with IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPushComponent(pushSettingsModule, activityComponent);
    }
  }

  private static final class ActivityComponentNotificationsManagerProvider implements Provider<NotificationsManager> {
    private final ActivityComponent activityComponent;

    ActivityComponentNotificationsManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public NotificationsManager get() {
      // Delegates to the ActivityComponent on each call. A null manager raises
      // NullPointerException instead of propagating.
      return Preconditions.checkNotNullFromComponent(activityComponent.provideNotificationsManager());
    }
  }
}
