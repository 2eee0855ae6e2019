/*
 * Injects the Context and ErrorReporter fields into an already built CardsMigrationPresenter by
 * delegating each to BasePresenter_MembersInjector. It adds no fields of its own and repeats the
 * field stage that CardsMigrationPresenter_Factory.get performs after construction.
 */
package com.norsania.norsania.ui.cards;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsMigrationPresenter_MembersInjector implements MembersInjector<CardsMigrationPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CardsMigrationPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<CardsMigrationPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new CardsMigrationPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(CardsMigrationPresenter instance) {
    // Context is set before ErrorReporter, and each provider is resolved once per call in that
    // order.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
