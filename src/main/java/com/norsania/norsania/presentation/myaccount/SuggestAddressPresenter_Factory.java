/*
 * Creates SuggestAddressPresenter objects for the injection graph. newInstance calls the
 * no-argument constructor, then get() sets the base Context and ErrorReporter and the presenter's
 * own SuggestionsManager, each value taken from its provider at that moment.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.SuggestionsManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestAddressPresenter_Factory implements Factory<SuggestAddressPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<SuggestionsManager> mSuggestionsManagerProvider;

  public SuggestAddressPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SuggestionsManager> mSuggestionsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mSuggestionsManagerProvider = mSuggestionsManagerProvider;
  }

  @Override
  public SuggestAddressPresenter get() {
    // Construction comes first and injection after, so the presenter's constructor runs while all
    // three fields are still unset.
    SuggestAddressPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // The subclass field is set through the members injector's static setter, so this assignment
    // has a single code path.
    SuggestAddressPresenter_MembersInjector.injectMSuggestionsManager(instance, mSuggestionsManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor. It stores the providers without calling them, so no value
   * is resolved until get() runs.
   */
  public static SuggestAddressPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SuggestionsManager> mSuggestionsManagerProvider) {
    return new SuggestAddressPresenter_Factory(mContextProvider, errorReporterProvider, mSuggestionsManagerProvider);
  }

  public static SuggestAddressPresenter newInstance() {
    return new SuggestAddressPresenter();
  }
}
