/*
 * Fills the injected fields of a PromotionalCodesPresenter that already exists, setting the
 * base-class context and error reporter first and the discount manager last. The static
 * injectMManager setter is shared with the factory, so both ways of creating a presenter assign
 * the field identically.
 */
package com.norsania.norsania.presentation.promotionalcodes;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.DiscountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionalCodesPresenter_MembersInjector implements MembersInjector<PromotionalCodesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DiscountManager> mManagerProvider;

  public PromotionalCodesPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<DiscountManager> mManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mManagerProvider = mManagerProvider;
  }

  public static MembersInjector<PromotionalCodesPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<DiscountManager> mManagerProvider) {
    return new PromotionalCodesPresenter_MembersInjector(mContextProvider, errorReporterProvider, mManagerProvider);
  }

  @Override
  public void injectMembers(PromotionalCodesPresenter instance) {
    // The providers are consulted again each time injectMembers runs.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMManager(instance, mManagerProvider.get());
  }

  public static void injectMManager(PromotionalCodesPresenter instance, DiscountManager mManager) {
    // The field is written directly, which relies on mManager being non-private and in this
    // package.
    instance.mManager = mManager;
  }
}
