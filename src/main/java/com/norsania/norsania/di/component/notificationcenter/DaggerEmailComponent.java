/*
 * Builds the object graph that gives NotificationSettingsFragment its email-settings presenter.
 * The Builder collects an EmailModule, which is defaulted when absent, and a required
 * ActivityComponent. initialize then wires two providers: one pulls NotificationsManager from the
 * ActivityComponent, and the other passes it to EmailModule's presenter factory behind a
 * DoubleCheck. inject() sets the fragment's mPresenter from that cached provider, so every
 * fragment injected through one component instance shares a single presenter.
 */
package com.norsania.norsania.di.component.notificationcenter;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.di.module.notificationcenter.EmailModule;
import com.norsania.norsania.di.module.notificationcenter.EmailModule_ProvidesEmailPresenterFactory;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsTabPresenter;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEmailComponent implements EmailComponent {
  private Provider<NotificationsManager> provideNotificationsManagerProvider;

  /**
   * DoubleCheck makes the first get() build the presenter, and every later get() returns that same
   * instance for the life of this component.
   */
  private Provider<NotificationSettingsTabPresenter> providesEmailPresenterProvider;

  private DaggerEmailComponent(EmailModule emailModuleParam,
      ActivityComponent activityComponent) {
    initialize(emailModuleParam, activityComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EmailModule emailModuleParam,
      final ActivityComponent activityComponent) {
    // This is assigned first because the presenter factory on the next line captures it as an
    // argument and would otherwise receive null.
    this.provideNotificationsManagerProvider = new ActivityComponentNotificationsManagerProvider(activityComponent);
    this.providesEmailPresenterProvider = DoubleCheck.provider(EmailModule_ProvidesEmailPresenterFactory.create(emailModuleParam, provideNotificationsManagerProvider));
  }

  @Override
  public void inject(NotificationSettingsFragment fragment) {
    injectNotificationSettingsFragment(fragment);
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    // The first injection triggers presenter creation, which is also when NotificationsManager is
    // first requested from the ActivityComponent.
    NotificationSettingsFragment_MembersInjector.injectMPresenter(instance, providesEmailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EmailModule emailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder emailModule(EmailModule emailModule) {
      this.emailModule = Preconditions.checkNotNull(emailModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public EmailComponent build() {
      // An omitted module is replaced by a new EmailModule, so callers may skip emailModule()
      // entirely.
      if (emailModule == null) {
        this.emailModule = new EmailModule();
      }
      // Throws IllegalStateException if activityComponent() was never called, because this
      // dependency has no default.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerEmailComponent(emailModule, activityComponent);
    }
  }

  private static final class ActivityComponentNotificationsManagerProvider implements Provider<NotificationsManager> {
    private final ActivityComponent activityComponent;

    ActivityComponentNotificationsManagerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public NotificationsManager get() {
      // Queries the ActivityComponent on each get(). A null result throws NullPointerException
      // here rather than reaching the presenter factory.
      return Preconditions.checkNotNullFromComponent(activityComponent.provideNotificationsManager());
    }
  }
}
