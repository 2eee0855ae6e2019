/*
 * Sets the context and error reporter on an already-built ShowcaseCategoryPresenter, reusing the
 * static setters of BasePresenter_MembersInjector; it fills no presenter-specific fields of its
 * own.
 */
package com.norsania.norsania.presentation.showcase;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowcaseCategoryPresenter_MembersInjector implements MembersInjector<ShowcaseCategoryPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Stores the two providers without calling them; nothing is resolved until injectMembers.
   */
  public ShowcaseCategoryPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<ShowcaseCategoryPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new ShowcaseCategoryPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  /**
   * Pulls a fresh value from each provider on every call, so injecting the same instance twice
   * overwrites both fields.
   */
  @Override
  public void injectMembers(ShowcaseCategoryPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
