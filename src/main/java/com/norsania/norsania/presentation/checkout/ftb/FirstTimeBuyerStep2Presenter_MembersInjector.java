/*
 * Injects dependencies into a FirstTimeBuyerStep2Presenter that already exists. The constructor
 * stores four providers, and create wraps that constructor. injectMembers takes one value from
 * each provider: the base-class context and error reporter go through
 * BasePresenter_MembersInjector, and MemberManager and MyAccountManager are assigned straight to
 * the presenter's package-visible fields. The static helpers each set one field and are the path
 * the matching factory uses after construction.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstTimeBuyerStep2Presenter_MembersInjector implements MembersInjector<FirstTimeBuyerStep2Presenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  public FirstTimeBuyerStep2Presenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mMemberManagerProvider = mMemberManagerProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
  }

  public static MembersInjector<FirstTimeBuyerStep2Presenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {  
      return new FirstTimeBuyerStep2Presenter_MembersInjector(mContextProvider, errorReporterProvider, mMemberManagerProvider, myAccountManagerProvider);
  }

  @Override
  public void injectMembers(FirstTimeBuyerStep2Presenter instance) {  
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Direct field access relies on this class sharing the presenter's package. If either field
    // were made private, this class and both helpers below would stop compiling.
    instance.mMemberManager = mMemberManagerProvider.get();
    instance.myAccountManager = myAccountManagerProvider.get();
  }

  /**
   * Assigns without checking for null. A null manager would only fail later, when updateMemberData
   * runs.
   */
  public static void injectMMemberManager(FirstTimeBuyerStep2Presenter instance, MemberManager mMemberManager) {  
    instance.mMemberManager = mMemberManager;
  }

  public static void injectMyAccountManager(FirstTimeBuyerStep2Presenter instance, MyAccountManager myAccountManager) {  
    instance.myAccountManager = myAccountManager;
  }
}
