/*
 * Creates VouchersPromotionsPresenter objects. get() calls newInstance() for an uninjected
 * presenter, sets the context and error reporter through BasePresenter_MembersInjector and the
 * account manager through VouchersPromotionsPresenter_MembersInjector, then returns it. create()
 * and the constructor only store the three providers, and nothing is fetched from them until get()
 * runs.
 */
package com.norsania.norsania.presentation.vouchers;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VouchersPromotionsPresenter_Factory
    implements Factory<VouchersPromotionsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  public VouchersPromotionsPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
  }

  @Override
  public VouchersPromotionsPresenter get() {
    // newInstance() leaves every injected field unset, so all three injector calls must run before
    // the presenter is returned. getVouchersData() dereferences myAccountManager and would throw a
    // NullPointerException if it were unset.
    VouchersPromotionsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    VouchersPromotionsPresenter_MembersInjector.injectMyAccountManager(
        instance, myAccountManagerProvider.get());
    return instance;
  }

  public static VouchersPromotionsPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    return new VouchersPromotionsPresenter_Factory(
        mContextProvider, errorReporterProvider, myAccountManagerProvider);
  }

  /**
   * The presenter's constructor is package-private, so this static method in the same package is
   * the way in from outside it.
   */
  public static VouchersPromotionsPresenter newInstance() {
    return new VouchersPromotionsPresenter();
  }
}
