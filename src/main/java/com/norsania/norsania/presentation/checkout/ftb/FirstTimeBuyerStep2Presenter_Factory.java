/*
 * Builds ready-to-use FirstTimeBuyerStep2Presenter instances for Dagger from four providers. On
 * each get() it runs the no-argument constructor, sets the BasePresenter context and error
 * reporter through BasePresenter_MembersInjector, and then sets the member manager and the account
 * manager through FirstTimeBuyerStep2Presenter_MembersInjector's static helpers. Each provider is
 * queried once per call, so sharing between presenters is decided by how those providers are
 * scoped. The static create method only wraps the providers, and newInstance gives an instance
 * with no dependencies set.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstTimeBuyerStep2Presenter_Factory implements Factory<FirstTimeBuyerStep2Presenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  public FirstTimeBuyerStep2Presenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mMemberManagerProvider = mMemberManagerProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
  }

  @Override
  public FirstTimeBuyerStep2Presenter get() {  
    // The presenter's @Inject fields stay null until the next four lines run.
    // setRequiredUserAddress and updateMemberData need both managers, so the object is only usable
    // after this method returns.
    FirstTimeBuyerStep2Presenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    FirstTimeBuyerStep2Presenter_MembersInjector.injectMMemberManager(instance, mMemberManagerProvider.get());
    FirstTimeBuyerStep2Presenter_MembersInjector.injectMyAccountManager(instance, myAccountManagerProvider.get());
    return instance;
  }

  public static FirstTimeBuyerStep2Presenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {  
    return new FirstTimeBuyerStep2Presenter_Factory(mContextProvider, errorReporterProvider, mMemberManagerProvider, myAccountManagerProvider);
  }

  public static FirstTimeBuyerStep2Presenter newInstance() {  
    return new FirstTimeBuyerStep2Presenter();
  }
}
