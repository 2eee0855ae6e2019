/*
 * Creates VouchersSelectionPresenter objects. get() builds a bare presenter with newInstance(),
 * sets the context and error reporter through BasePresenter_MembersInjector and the basket manager
 * through VouchersSelectionPresenter_MembersInjector, then returns it. The constructor and
 * create() only store the providers, and each get() asks every provider for one value.
 */
package com.norsania.norsania.presentation.vouchers;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VouchersSelectionPresenter_Factory
    implements Factory<VouchersSelectionPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<BasketManager> mBasketManagerProvider;

  public VouchersSelectionPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mBasketManagerProvider = mBasketManagerProvider;
  }

  @Override
  public VouchersSelectionPresenter get() {
    // All injector calls must run before returning, because selectVoucherData() dereferences
    // mBasketManager and would throw a NullPointerException on a presenter made by newInstance()
    // alone.
    VouchersSelectionPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    VouchersSelectionPresenter_MembersInjector.injectMBasketManager(
        instance, mBasketManagerProvider.get());
    return instance;
  }

  public static VouchersSelectionPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {
    return new VouchersSelectionPresenter_Factory(
        mContextProvider, errorReporterProvider, mBasketManagerProvider);
  }

  /**
   * This is static and does no injection, so callers get a presenter whose injected fields are all
   * unset.
   */
  public static VouchersSelectionPresenter newInstance() {
    return new VouchersSelectionPresenter();
  }
}
