/*
 * Injects into a SuggestAddressPresenter created elsewhere. The two base fields, Context and
 * ErrorReporter, go through BasePresenter_MembersInjector. The SuggestionsManager then goes
 * through this class's static setter, which the factory also calls.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.SuggestionsManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestAddressPresenter_MembersInjector
    implements MembersInjector<SuggestAddressPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<SuggestionsManager> mSuggestionsManagerProvider;

  /**
   * Keeps the providers unresolved; each injectMembers call asks every provider for a value again.
   */
  public SuggestAddressPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SuggestionsManager> mSuggestionsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mSuggestionsManagerProvider = mSuggestionsManagerProvider;
  }

  public static MembersInjector<SuggestAddressPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SuggestionsManager> mSuggestionsManagerProvider) {
    return new SuggestAddressPresenter_MembersInjector(mContextProvider, errorReporterProvider, mSuggestionsManagerProvider);
  }

  @Override
  public void injectMembers(SuggestAddressPresenter instance) {
    // Base fields are written before the subclass field, the same order the factory uses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMSuggestionsManager(instance, mSuggestionsManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class has to sit in the presenter's
   * package. The value is stored without a null check.
   */
  public static void injectMSuggestionsManager(
      SuggestAddressPresenter instance, SuggestionsManager mSuggestionsManager) {
    instance.mSuggestionsManager = mSuggestionsManager;
  }
}
