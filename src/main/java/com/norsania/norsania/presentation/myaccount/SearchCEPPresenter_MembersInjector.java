/*
 * Supplies dependencies to an already constructed SearchCEPPresenter. injectMembers sets the base
 * Context and ErrorReporter through BasePresenter_MembersInjector, then sets the CEPDataManager
 * field. The factory also uses the static setter at the bottom, so both construction paths fill
 * the same three fields.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCEPPresenter_MembersInjector
    implements MembersInjector<SearchCEPPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<CEPDataManager> mCepDataManagerProvider;

  public SearchCEPPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<CEPDataManager> mCepDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mCepDataManagerProvider = mCepDataManagerProvider;
  }

  public static MembersInjector<SearchCEPPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<CEPDataManager> mCepDataManagerProvider) {
    return new SearchCEPPresenter_MembersInjector(mContextProvider, errorReporterProvider, mCepDataManagerProvider);
  }

  @Override
  public void injectMembers(SearchCEPPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // This must run before any getStates, getCities or getCepList call, since those methods read
    // the manager field.
    injectMCepDataManager(instance, mCepDataManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly. A null manager is stored as it is and only fails
   * later, when a search method uses it.
   */
  public static void injectMCepDataManager(
      SearchCEPPresenter instance, CEPDataManager mCepDataManager) {
    instance.mCepDataManager = mCepDataManager;
  }
}
