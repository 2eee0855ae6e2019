/*
 * Builds PremiumPresenter instances for Dagger. get() takes an images manager, an account manager
 * and an environment manager from their providers and passes them to the constructor. It then sets
 * the base presenter's Context and ErrorReporter through BasePresenter_MembersInjector. Each get()
 * call returns a new presenter and asks each of the five providers once. The static create and
 * newInstance methods let other wiring code obtain a factory or build a presenter directly.
 */
package com.norsania.norsania.presentation.myaccount.premium;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumPresenter_Factory implements Factory<PremiumPresenter> {
  private final Provider<ImagesManager> imagesManagerProvider;

  private final Provider<MyAccountManager> accountManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public PremiumPresenter_Factory(
      Provider<ImagesManager> imagesManagerProvider,
      Provider<MyAccountManager> accountManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.imagesManagerProvider = imagesManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public PremiumPresenter get() {
    // Constructor arguments come first, because the Context and ErrorReporter members can only be
    // injected once the instance exists.
    PremiumPresenter instance =
        newInstance(
            imagesManagerProvider.get(), accountManagerProvider.get(), environmentManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static PremiumPresenter_Factory create(
      Provider<ImagesManager> imagesManagerProvider,
      Provider<MyAccountManager> accountManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new PremiumPresenter_Factory(
        imagesManagerProvider,
        accountManagerProvider,
        environmentManagerProvider,
        mContextProvider,
        errorReporterProvider);
  }

  /**
   * Builds the presenter without member injection, so a caller using this directly must set the
   * Context and ErrorReporter itself, for example through PremiumPresenter_MembersInjector.
   */
  public static PremiumPresenter newInstance(
      ImagesManager imagesManager,
      MyAccountManager accountManager,
      EnvironmentManager environmentManager) {
    return new PremiumPresenter(imagesManager, accountManager, environmentManager);
  }
}
