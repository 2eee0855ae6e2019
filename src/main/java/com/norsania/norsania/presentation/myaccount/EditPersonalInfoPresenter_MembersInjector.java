/*
 * Dagger members injector that fills the four injectable fields of an EditPersonalInfoPresenter
 * that has already been built, using providers held since construction. injectMembers first sets
 * the two fields inherited from the base presenter through the shared base injector. It then sets
 * the two fields declared on the edit presenter through this class's static setters.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.data.providers.CountryProvider;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditPersonalInfoPresenter_MembersInjector implements MembersInjector<EditPersonalInfoPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<CountryProvider> countryProvider;

  public EditPersonalInfoPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<CountryProvider> countryProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.countryProvider = countryProvider;
  }

  public static MembersInjector<EditPersonalInfoPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<CountryProvider> countryProvider) {
    return new EditPersonalInfoPresenter_MembersInjector(mContextProvider, errorReporterProvider, mAccountManagerProvider, countryProvider);
  }

  @Override
  public void injectMembers(EditPersonalInfoPresenter instance) {
    // Each call pulls a value from its provider again, so whether the presenter shares instances
    // with other objects depends on how each binding is scoped.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectCountryProvider(instance, countryProvider.get());
  }

  // Assigns the field directly, so the field must stay non-private and the presenter must stay in
  // this package, or this line stops compiling.
  public static void injectMAccountManager(EditPersonalInfoPresenter instance,
      MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectCountryProvider(EditPersonalInfoPresenter instance,
      CountryProvider countryProvider) {
    instance.countryProvider = countryProvider;
  }
}
