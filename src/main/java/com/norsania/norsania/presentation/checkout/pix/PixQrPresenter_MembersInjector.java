/*
 * Sets the two base presenter fields, context and error reporter, on a PixQrPresenter that already
 * exists, by delegating to the base presenter injector. The checkout manager is not touched here
 * because it arrives through the constructor instead.
 */
package com.norsania.norsania.presentation.checkout.pix;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PixQrPresenter_MembersInjector implements MembersInjector<PixQrPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public PixQrPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<PixQrPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new PixQrPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  /**
   * Each call pulls new values from both providers, so the presenter receives whatever the
   * providers currently yield.
   */
  @Override
  public void injectMembers(PixQrPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
