/*
 * Fills all five injected fields of an existing EditAddressPresenter. The base presenter's context
 * and error reporter are set through BasePresenter_MembersInjector, and the three manager fields
 * through this class's own static setters. Those static setters are also called by
 * EditAddressPresenter_Factory.get(), so both paths write the fields the same way. The managers
 * must be in place before the presenter's request methods run, because those methods call them
 * directly.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressPresenter_MembersInjector
    implements MembersInjector<EditAddressPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<CEPDataManager> mCepDataManagerProvider;

  public EditAddressPresenter_MembersInjector(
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

  public static MembersInjector<EditAddressPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<CEPDataManager> mCepDataManagerProvider) {
    return new EditAddressPresenter_MembersInjector(
        mContextProvider,
        errorReporterProvider,
        mMemberManagerProvider,
        mAccountManagerProvider,
        mCepDataManagerProvider);
  }

  /**
   * Providers are read on every call. The base fields are assigned before the three managers, the
   * same order the factory uses.
   */
  @Override
  public void injectMembers(EditAddressPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMMemberManager(instance, mMemberManagerProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMCepDataManager(instance, mCepDataManagerProvider.get());
  }

  /**
   * Writes the field directly instead of through a setter, which requires the field in
   * EditAddressPresenter to be visible within this package.
   */
  public static void injectMMemberManager(
      EditAddressPresenter instance, MemberManager mMemberManager) {
    instance.mMemberManager = mMemberManager;
  }

  /**
   * Direct assignment to the presenter's account manager field, which is used by its address load,
   * add and edit requests.
   */
  public static void injectMAccountManager(
      EditAddressPresenter instance, MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  /**
   * Direct assignment to the CEP manager field, which is used by the presenter's getCepInfo
   * request.
   */
  public static void injectMCepDataManager(
      EditAddressPresenter instance, CEPDataManager mCepDataManager) {
    instance.mCepDataManager = mCepDataManager;
  }
}
