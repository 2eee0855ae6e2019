/*
 * Assigns the injected fields of an already built FitAnalyticsWebViewPresenter: context and error
 * reporter through the base presenter injector, then the fit analytics manager directly. create
 * wraps the three providers, and injectMembers draws one value from each per call.
 */
package com.norsania.norsania.presentation.fitanalytics;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FitAnalyticsWebViewPresenter_MembersInjector implements MembersInjector<FitAnalyticsWebViewPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider;

  public FitAnalyticsWebViewPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mFitAnalyticsManagerProvider = mFitAnalyticsManagerProvider;
  }

  public static MembersInjector<FitAnalyticsWebViewPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider) {
    return new FitAnalyticsWebViewPresenter_MembersInjector(mContextProvider, errorReporterProvider, mFitAnalyticsManagerProvider);
  }

  /**
   * Sets the same three fields in the same order as the factory's get, so an instance filled here
   * matches one the factory builds.
   */
  @Override
  public void injectMembers(FitAnalyticsWebViewPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMFitAnalyticsManager(instance, mFitAnalyticsManagerProvider.get());
  }

  /**
   * A direct write to the package-visible field, which ties this class to the presenter's package;
   * a null manager is stored without a check and fails only when openWidget uses it.
   */
  public static void injectMFitAnalyticsManager(FitAnalyticsWebViewPresenter instance,
      FitAnalyticsManager mFitAnalyticsManager) {
    instance.mFitAnalyticsManager = mFitAnalyticsManager;
  }
}
