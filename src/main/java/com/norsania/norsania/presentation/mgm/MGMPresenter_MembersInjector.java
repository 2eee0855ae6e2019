/*
 * Sets the context and error reporter on an already constructed MGMPresenter through
 * BasePresenter_MembersInjector. These are the same two assignments MGMPresenter_Factory.get()
 * performs after calling the constructor, and they are also usable for instances created
 * elsewhere.
 */
package com.norsania.norsania.presentation.mgm;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MGMPresenter_MembersInjector
    implements MembersInjector<MGMPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public MGMPresenter_MembersInjector(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<MGMPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new MGMPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  /**
   * Each call fetches fresh values from both providers, then assigns the context first and the
   * error reporter second.
   */
  @Override
  public void injectMembers(MGMPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
