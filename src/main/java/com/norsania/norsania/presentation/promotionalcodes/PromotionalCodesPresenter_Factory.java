/*
 * Creates PromotionalCodesPresenter instances for dependency injection. get() builds one with the
 * no-argument constructor, then sets the base-class context and error reporter, then the
 * presenter's discount manager. It queries each provider on every call.
 */
package com.norsania.norsania.presentation.promotionalcodes;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.DiscountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionalCodesPresenter_Factory implements Factory<PromotionalCodesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DiscountManager> mManagerProvider;

  public PromotionalCodesPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<DiscountManager> mManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mManagerProvider = mManagerProvider;
  }

  @Override
  public PromotionalCodesPresenter get() {
    // The constructor injects nothing, so the presenter is usable only after the three assignments
    // below have run.
    PromotionalCodesPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    PromotionalCodesPresenter_MembersInjector.injectMManager(instance, mManagerProvider.get());
    return instance;
  }

  public static PromotionalCodesPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<DiscountManager> mManagerProvider) {
    return new PromotionalCodesPresenter_Factory(mContextProvider, errorReporterProvider, mManagerProvider);
  }

  /**
   * This is bare construction: the caller must set mManager and the base-class fields itself.
   */
  public static PromotionalCodesPresenter newInstance() {
    return new PromotionalCodesPresenter();
  }
}
