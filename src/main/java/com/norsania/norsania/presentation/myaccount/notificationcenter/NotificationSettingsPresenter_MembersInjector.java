/*
 * Sets the context and error-reporter fields that NotificationSettingsPresenter inherits from
 * BasePresenter on an instance created elsewhere. Each field is handed off to
 * BasePresenter_MembersInjector.
 */
package com.norsania.norsania.presentation.myaccount.notificationcenter;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_MembersInjector implements MembersInjector<NotificationSettingsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public NotificationSettingsPresenter_MembersInjector(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<NotificationSettingsPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new NotificationSettingsPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  /**
   * Each call pulls fresh values from both providers and overwrites the two fields; it never
   * constructs the presenter.
   */
  @Override
  public void injectMembers(NotificationSettingsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
