/*
 * Builds ready-to-use FirstTimeBuyerStep1Presenter instances for Dagger. It keeps one Provider per
 * dependency, and each get() creates a presenter with the no-argument constructor and then fills
 * its fields. The two BasePresenter fields, the context and the error reporter, are set first
 * through BasePresenter_MembersInjector. The presenter's own account manager and A/B test manager
 * are set next through FirstTimeBuyerStep1Presenter_MembersInjector. Every get() call asks each
 * provider once, so whether instances are shared depends on how those providers are scoped.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.utils.ABTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstTimeBuyerStep1Presenter_Factory implements Factory<FirstTimeBuyerStep1Presenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  public FirstTimeBuyerStep1Presenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
    this.mABTestManagerProvider = mABTestManagerProvider;
  }

  @Override
  public FirstTimeBuyerStep1Presenter get() {  
    // newInstance only runs the constructor, so the presenter's own @Inject fields stay null until
    // the four calls below finish. The instance must not be handed out before this method returns.
    FirstTimeBuyerStep1Presenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    FirstTimeBuyerStep1Presenter_MembersInjector.injectMyAccountManager(instance, myAccountManagerProvider.get());
    FirstTimeBuyerStep1Presenter_MembersInjector.injectMABTestManager(instance, mABTestManagerProvider.get());
    return instance;
  }

  public static FirstTimeBuyerStep1Presenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider) {  
    return new FirstTimeBuyerStep1Presenter_Factory(mContextProvider, errorReporterProvider, myAccountManagerProvider, mABTestManagerProvider);
  }

  public static FirstTimeBuyerStep1Presenter newInstance() {  
    return new FirstTimeBuyerStep1Presenter();
  }
}
