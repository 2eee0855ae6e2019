/*
 * Builds MGMPresenter objects for Dagger. The MyAccountManager goes into the constructor, and the
 * context and error reporter are then set through BasePresenter_MembersInjector. Providers are
 * stored at creation and only queried inside get(), so each get() call constructs a separate
 * presenter.
 */
package com.norsania.norsania.presentation.mgm;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MGMPresenter_Factory implements Factory<MGMPresenter> {
  private final Provider<MyAccountManager> myAccountManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public MGMPresenter_Factory(
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.myAccountManagerProvider = myAccountManagerProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public MGMPresenter get() {
    // The account manager is the only constructor argument. The other two values are assigned
    // after construction, so the constructor runs without them.
    MGMPresenter instance = newInstance(myAccountManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static MGMPresenter_Factory create(
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new MGMPresenter_Factory(
        myAccountManagerProvider, mContextProvider, errorReporterProvider);
  }

  /**
   * Constructor step only; a presenter built this way has no context or error reporter set by this
   * method.
   */
  public static MGMPresenter newInstance(MyAccountManager myAccountManager) {
    return new MGMPresenter(myAccountManager);
  }
}
