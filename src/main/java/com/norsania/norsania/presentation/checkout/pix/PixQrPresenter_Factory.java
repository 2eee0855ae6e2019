/*
 * Builds a PixQrPresenter for dependency injection: the checkout manager goes in through the
 * constructor, then the context and error reporter are set on the base presenter fields. Each get
 * call draws fresh values from the three providers and returns a new, fully injected instance.
 */
package com.norsania.norsania.presentation.checkout.pix;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PixQrPresenter_Factory implements Factory<PixQrPresenter> {
  private final Provider<CheckOutManager> checkoutManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public PixQrPresenter_Factory(Provider<CheckOutManager> checkoutManagerProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.checkoutManagerProvider = checkoutManagerProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public PixQrPresenter get() {
    // Construction must come first because the two field assignments need an existing instance;
    // the context is set before the error reporter, the same order PixQrPresenter_MembersInjector
    // uses.
    PixQrPresenter instance = newInstance(checkoutManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static PixQrPresenter_Factory create(
      Provider<CheckOutManager> checkoutManagerProvider, Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new PixQrPresenter_Factory(checkoutManagerProvider, mContextProvider, errorReporterProvider);
  }

  /**
   * Creates the presenter with no field injection, so the context and error reporter stay unset
   * until get or a members injector fills them.
   */
  public static PixQrPresenter newInstance(CheckOutManager checkoutManager) {
    return new PixQrPresenter(checkoutManager);
  }
}
