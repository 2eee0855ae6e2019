/*
 * Builds MGMInvitationsPresenter objects for Dagger. The MyAccountManager from its provider is
 * passed to the constructor, after which the context and error reporter are assigned through
 * BasePresenter_MembersInjector. All three providers are queried only when get() runs, and each
 * call returns a newly constructed presenter.
 */
package com.norsania.norsania.presentation.mgm.invitations;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MGMInvitationsPresenter_Factory implements Factory<MGMInvitationsPresenter> {
  private final Provider<MyAccountManager> myAccountManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public MGMInvitationsPresenter_Factory(
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.myAccountManagerProvider = myAccountManagerProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public MGMInvitationsPresenter get() {
    // Construction comes first and takes only the account manager. The base presenter's context
    // and error reporter are assigned on the next two lines, once the object exists.
    MGMInvitationsPresenter instance = newInstance(myAccountManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static MGMInvitationsPresenter_Factory create(
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new MGMInvitationsPresenter_Factory(
        myAccountManagerProvider, mContextProvider, errorReporterProvider);
  }

  /**
   * Runs only the constructor. Callers bypassing get() must supply the context and error reporter
   * themselves.
   */
  public static MGMInvitationsPresenter newInstance(MyAccountManager myAccountManager) {
    return new MGMInvitationsPresenter(myAccountManager);
  }
}
