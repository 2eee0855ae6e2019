/*
 * Dagger members injector for BasePresenter. injectMembers takes one Context and one ErrorReporter
 * from its providers and writes them into the presenter's package-private fields. The static
 * inject methods each set a single field and need no injector instance. create builds an injector
 * from the two providers.
 */
package com.norsania.norsania.presentation;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView>
    implements MembersInjector<BasePresenter<T>> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public BasePresenter_MembersInjector(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new BasePresenter_MembersInjector<T>(mContextProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    // Each call asks the providers again; whether the instances are shared depends on the
    // providers' scope.
    injectMContext(instance, mContextProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static <T extends BaseView> void injectMContext(
      BasePresenter<T> instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static <T extends BaseView> void injectErrorReporter(
      BasePresenter<T> instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

}
