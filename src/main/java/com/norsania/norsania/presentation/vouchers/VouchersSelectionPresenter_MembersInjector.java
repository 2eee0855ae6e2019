/*
 * Fills the injected fields of an existing VouchersSelectionPresenter. injectMembers reads each
 * held provider once, sets the context and error reporter through BasePresenter_MembersInjector,
 * and sets the basket manager through the static injectMBasketManager, which
 * VouchersSelectionPresenter_Factory also uses.
 */
package com.norsania.norsania.presentation.vouchers;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VouchersSelectionPresenter_MembersInjector
    implements MembersInjector<VouchersSelectionPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<BasketManager> mBasketManagerProvider;

  public VouchersSelectionPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mBasketManagerProvider = mBasketManagerProvider;
  }

  public static MembersInjector<VouchersSelectionPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {
    return new VouchersSelectionPresenter_MembersInjector(
        mContextProvider, errorReporterProvider, mBasketManagerProvider);
  }

  /**
   * Base-class fields are set first, then the subclass field. Repeat calls overwrite earlier
   * references with fresh provider values.
   */
  @Override
  public void injectMembers(VouchersSelectionPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMBasketManager(instance, mBasketManagerProvider.get());
  }

  /**
   * Assigns mBasketManager directly. A null argument is not rejected, and a later
   * selectVoucherData() call would then throw.
   */
  public static void injectMBasketManager(
      VouchersSelectionPresenter instance, BasketManager mBasketManager) {
    instance.mBasketManager = mBasketManager;
  }
}
