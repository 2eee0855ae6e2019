/*
 * Produces ready FitAnalyticsWebViewPresenter instances: the presenter is constructed with no
 * arguments, then the context, error reporter and fit analytics manager are assigned as fields.
 * Each get call yields a new instance and asks each provider once. The manager is set through the
 * members injector's static method, so the factory and injector share one assignment path.
 */
package com.norsania.norsania.presentation.fitanalytics;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitAnalyticsWebViewPresenter_Factory implements Factory<FitAnalyticsWebViewPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider;

  public FitAnalyticsWebViewPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mFitAnalyticsManagerProvider = mFitAnalyticsManagerProvider;
  }

  /**
   * openWidget dereferences the manager, so it needs the field set here; a presenter from
   * newInstance alone lacks it.
   */
  @Override
  public FitAnalyticsWebViewPresenter get() {
    FitAnalyticsWebViewPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    FitAnalyticsWebViewPresenter_MembersInjector.injectMFitAnalyticsManager(instance, mFitAnalyticsManagerProvider.get());
    return instance;
  }

  public static FitAnalyticsWebViewPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider) {
    return new FitAnalyticsWebViewPresenter_Factory(mContextProvider, errorReporterProvider, mFitAnalyticsManagerProvider);
  }

  /**
   * Bare construction; the three injected fields stay unset.
   */
  public static FitAnalyticsWebViewPresenter newInstance() {
    return new FitAnalyticsWebViewPresenter();
  }
}
