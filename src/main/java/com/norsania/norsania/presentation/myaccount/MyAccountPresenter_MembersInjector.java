/*
 * Dagger members injector for a MyAccountPresenter that already exists. It sets the inherited
 * context and error reporter through the base injector, then the cards-migration use case and
 * member manager through its own static setters. MyAccountPresenter_Factory calls the same static
 * setters after constructing the presenter, so both injection paths share one assignment per
 * field. The constructor-injected managers are not touched here.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.domain.cardsmigration.usecases.GetCardsMigrationShown;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountPresenter_MembersInjector implements MembersInjector<MyAccountPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<GetCardsMigrationShown> getCardsMigrationShownProvider;

  private final Provider<MemberManager> memberManagerProvider;

  public MyAccountPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<GetCardsMigrationShown> getCardsMigrationShownProvider,
      Provider<MemberManager> memberManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.getCardsMigrationShownProvider = getCardsMigrationShownProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  public static MembersInjector<MyAccountPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<GetCardsMigrationShown> getCardsMigrationShownProvider,
      Provider<MemberManager> memberManagerProvider) {
    return new MyAccountPresenter_MembersInjector(mContextProvider, errorReporterProvider, getCardsMigrationShownProvider, memberManagerProvider);
  }

  @Override
  public void injectMembers(MyAccountPresenter instance) {
    // Base-class fields are set before subclass fields; every call asks each provider again, so
    // injecting the same presenter twice replaces all four values.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectGetCardsMigrationShown(instance, getCardsMigrationShownProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
  }

  // Writes the field directly, so it must stay visible within this package; there is no null
  // check, and a null argument is stored as is.
  public static void injectGetCardsMigrationShown(MyAccountPresenter instance,
      GetCardsMigrationShown getCardsMigrationShown) {
    instance.getCardsMigrationShown = getCardsMigrationShown;
  }

  public static void injectMemberManager(MyAccountPresenter instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }
}
