/*
 * Builds NotificationSettingsPresenter instances for Dagger. get() creates a presenter with the
 * no-argument constructor and then sets its BasePresenter fields from the Context and
 * ErrorReporter providers.
 */
package com.norsania.norsania.presentation.myaccount.notificationcenter;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public NotificationSettingsPresenter_Factory(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {
    // Both providers are queried again on each get() call, so each presenter receives whatever
    // instances the providers return at that moment.
    NotificationSettingsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static NotificationSettingsPresenter_Factory create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new NotificationSettingsPresenter_Factory(mContextProvider, errorReporterProvider);
  }

  /**
   * Returns a presenter with no fields injected, so callers must inject the members themselves.
   */
  public static NotificationSettingsPresenter newInstance() {
    return new NotificationSettingsPresenter();
  }
}
