/*
 * Fills the injected fields of an existing VouchersPromotionsPresenter. injectMembers takes one
 * value from each held provider, writes the context and error reporter through
 * BasePresenter_MembersInjector, and writes the account manager through the static
 * injectMyAccountManager, which VouchersPromotionsPresenter_Factory also calls.
 */
package com.norsania.norsania.presentation.vouchers;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VouchersPromotionsPresenter_MembersInjector
    implements MembersInjector<VouchersPromotionsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  public VouchersPromotionsPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
  }

  public static MembersInjector<VouchersPromotionsPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    return new VouchersPromotionsPresenter_MembersInjector(
        mContextProvider, errorReporterProvider, myAccountManagerProvider);
  }

  /**
   * Base-class fields are set before the subclass field. Each call fetches fresh values from the
   * providers and overwrites any earlier ones.
   */
  @Override
  public void injectMembers(VouchersPromotionsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMyAccountManager(instance, myAccountManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the presenter's package.
   * The argument is stored without a null check.
   */
  public static void injectMyAccountManager(
      VouchersPromotionsPresenter instance, MyAccountManager myAccountManager) {
    instance.myAccountManager = myAccountManager;
  }
}
