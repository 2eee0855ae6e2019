/*
 * Builds EditPersonalInfoPresenter objects for Dagger. The no-argument constructor is followed by
 * field injection of four values. The context and error reporter are set through
 * BasePresenter_MembersInjector. The account manager and country provider are passed to static
 * methods of EditPersonalInfoPresenter_MembersInjector. All four providers are queried only inside
 * get(), so each call constructs a new presenter and sets its fields before returning it.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.data.providers.CountryProvider;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPersonalInfoPresenter_Factory
    implements Factory<EditPersonalInfoPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<CountryProvider> countryProvider;

  public EditPersonalInfoPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<CountryProvider> countryProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public EditPersonalInfoPresenter get() {
    // Construction comes first, so none of the four injected values is available while the
    // constructor runs.
    EditPersonalInfoPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Presenter-specific values are assigned after the base presenter's context and error
    // reporter.
    EditPersonalInfoPresenter_MembersInjector.injectMAccountManager(
        instance, mAccountManagerProvider.get());
    EditPersonalInfoPresenter_MembersInjector.injectCountryProvider(
        instance, countryProvider.get());
    return instance;
  }

  public static EditPersonalInfoPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<CountryProvider> countryProvider) {
    return new EditPersonalInfoPresenter_Factory(
        mContextProvider, errorReporterProvider, mAccountManagerProvider, countryProvider);
  }

  /**
   * Constructor step only; a presenter from this method has none of the four injected values set
   * by it.
   */
  public static EditPersonalInfoPresenter newInstance() {
    return new EditPersonalInfoPresenter();
  }
}
