/*
 * Fills the three @Inject fields of a CheckoutPresenter that is already constructed: the context
 * and error reporter through BasePresenter_MembersInjector, then memberManager directly. It leaves
 * constructor dependencies alone, and CheckoutPresenter_Factory reuses its static setter after
 * calling the constructor.
 */
package com.norsania.norsania.presentation.checkout;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MemberManager> memberManagerProvider;

  public CheckoutPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> memberManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> memberManagerProvider) {
    return new CheckoutPresenter_MembersInjector(mContextProvider, errorReporterProvider, memberManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
  }

  /**
   * Assigns the field with no checks, so a null argument is stored as is; the field is
   * non-private, which lets this same-package class write it.
   */
  public static void injectMemberManager(CheckoutPresenter instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }
}
