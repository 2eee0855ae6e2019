/*
 * Fills the inherited base-presenter members of a PremiumPresenter that has already been built.
 * injectMembers asks each of its two providers once and hands the Context and ErrorReporter to
 * BasePresenter_MembersInjector. The three managers are not handled here, because they arrive
 * through the constructor that PremiumPresenter_Factory calls.
 */
package com.norsania.norsania.presentation.myaccount.premium;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumPresenter_MembersInjector implements MembersInjector<PremiumPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public PremiumPresenter_MembersInjector(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Stores the providers only; no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<PremiumPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new PremiumPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(PremiumPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
