/*
 * Creates SearchCEPPresenter objects. get() calls the package-private no-argument constructor
 * through newInstance, then assigns the Context and ErrorReporter on the base class and the
 * CEPDataManager on the subclass, each from its own provider. Because the fields are filled only
 * after construction, the constructor cannot use the data manager.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCEPPresenter_Factory implements Factory<SearchCEPPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<CEPDataManager> mCepDataManagerProvider;

  public SearchCEPPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<CEPDataManager> mCepDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mCepDataManagerProvider = mCepDataManagerProvider;
  }

  @Override
  public SearchCEPPresenter get() {
    SearchCEPPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Reuses the members injector's static setter, so the factory and the injector write this
    // field the same way.
    SearchCEPPresenter_MembersInjector.injectMCepDataManager(instance, mCepDataManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the public constructor; each get() call on the result builds a new presenter.
   */
  public static SearchCEPPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<CEPDataManager> mCepDataManagerProvider) {
    return new SearchCEPPresenter_Factory(mContextProvider, errorReporterProvider, mCepDataManagerProvider);
  }

  public static SearchCEPPresenter newInstance() {
    return new SearchCEPPresenter();
  }
}
