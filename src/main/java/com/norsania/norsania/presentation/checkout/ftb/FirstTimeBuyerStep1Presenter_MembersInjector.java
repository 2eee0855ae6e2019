/*
 * Injects dependencies into a FirstTimeBuyerStep1Presenter that already exists. It holds one
 * Provider per dependency. injectMembers takes one value from each provider: the base-class
 * context and error reporter go through BasePresenter_MembersInjector, and the presenter's two
 * package-visible @Inject fields are assigned directly. The static single-field helpers at the
 * bottom are the ones FirstTimeBuyerStep1Presenter_Factory calls after it constructs an instance.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.utils.ABTestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstTimeBuyerStep1Presenter_MembersInjector implements MembersInjector<FirstTimeBuyerStep1Presenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  public FirstTimeBuyerStep1Presenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
    this.mABTestManagerProvider = mABTestManagerProvider;
  }

  public static MembersInjector<FirstTimeBuyerStep1Presenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider) {  
      return new FirstTimeBuyerStep1Presenter_MembersInjector(mContextProvider, errorReporterProvider, myAccountManagerProvider, mABTestManagerProvider);
  }

  @Override
  public void injectMembers(FirstTimeBuyerStep1Presenter instance) {  
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // These direct assignments compile only because this class is in the presenter's package and
    // the fields are not private. Making them private breaks this class and both static helpers.
    instance.myAccountManager = myAccountManagerProvider.get();
    instance.mABTestManager = mABTestManagerProvider.get();
  }

  /**
   * Sets one field with no null check, so a null argument leaves the presenter without its account
   * manager.
   */
  public static void injectMyAccountManager(FirstTimeBuyerStep1Presenter instance, MyAccountManager myAccountManager) {  
    instance.myAccountManager = myAccountManager;
  }

  public static void injectMABTestManager(FirstTimeBuyerStep1Presenter instance, ABTestManager mABTestManager) {  
    instance.mABTestManager = mABTestManager;
  }
}
