/*
 * Sets the context and error reporter on an existing MGMInvitationsPresenter by delegating to
 * BasePresenter_MembersInjector. It repeats the post-construction steps of
 * MGMInvitationsPresenter_Factory.get(), which lets an instance built by other means receive the
 * same two values.
 */
package com.norsania.norsania.presentation.mgm.invitations;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MGMInvitationsPresenter_MembersInjector
    implements MembersInjector<MGMInvitationsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public MGMInvitationsPresenter_MembersInjector(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<MGMInvitationsPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new MGMInvitationsPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  /**
   * Both providers are read on every call, and the two fields are assigned in the same order the
   * factory uses.
   */
  @Override
  public void injectMembers(MGMInvitationsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
