/*
 * Builds EditAddressPresenter objects for Dagger. The constructor takes no arguments, and all five
 * dependencies are assigned as fields after construction. The context and error reporter go
 * through BasePresenter_MembersInjector first, then the member, account and CEP managers go
 * through the static setters of EditAddressPresenter_MembersInjector. Providers are stored when
 * the factory is created and queried only inside get(), so each call constructs a new presenter
 * and fills every field before returning it.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressPresenter_Factory implements Factory<EditAddressPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<CEPDataManager> mCepDataManagerProvider;

  public EditAddressPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<CEPDataManager> mCepDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mMemberManagerProvider = mMemberManagerProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mCepDataManagerProvider = mCepDataManagerProvider;
  }

  @Override
  public EditAddressPresenter get() {
    // The constructor runs with none of the five dependencies set. Any code in it therefore cannot
    // use the managers, the context or the error reporter assigned below.
    EditAddressPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Uses the same static setters as EditAddressPresenter_MembersInjector, so the factory and the
    // injector assign these fields identically.
    EditAddressPresenter_MembersInjector.injectMMemberManager(
        instance, mMemberManagerProvider.get());
    EditAddressPresenter_MembersInjector.injectMAccountManager(
        instance, mAccountManagerProvider.get());
    EditAddressPresenter_MembersInjector.injectMCepDataManager(
        instance, mCepDataManagerProvider.get());
    return instance;
  }

  public static EditAddressPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<CEPDataManager> mCepDataManagerProvider) {
    return new EditAddressPresenter_Factory(
        mContextProvider,
        errorReporterProvider,
        mMemberManagerProvider,
        mAccountManagerProvider,
        mCepDataManagerProvider);
  }

  /**
   * Returns a bare presenter: all five injected fields are left unset by this method.
   */
  public static EditAddressPresenter newInstance() {
    return new EditAddressPresenter();
  }
}
