/*
 * Dagger factory for ShowcasePresenter, whose constructor takes no arguments, so all nine
 * dependencies are set as fields after construction. get() builds the presenter, fills the two
 * BasePresenter fields through BasePresenter_MembersInjector, then the seven showcase fields
 * through ShowcasePresenter_MembersInjector. It keeps one provider per dependency and holds no
 * other state.
 */
package com.norsania.norsania.presentation.showcase;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsania.domain.cardsmigration.usecases.GetCardsMigrationShown;
import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.AddressInfoTypesManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.manager.ShowcaseManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowcasePresenter_Factory implements Factory<ShowcasePresenter> {
  /**
   * One provider per injected field: the first two feed BasePresenter, and the rest feed
   * ShowcasePresenter's own fields.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<AddressInfoTypesManager> mAddressInfoTypesManagerProvider;

  private final Provider<ShowcaseManager> mShowcaseManagerProvider;

  private final Provider<NotificationsManager> notificationManagerProvider;

  private final Provider<SeltaRiaSuggestionsRepository> seltaRiaSuggestionsRepositoryProvider;

  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<GetCardsMigrationShown> getCardsMigrationShownProvider;

  private final Provider<MemberManager> memberManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public ShowcasePresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<AddressInfoTypesManager> mAddressInfoTypesManagerProvider,
      Provider<ShowcaseManager> mShowcaseManagerProvider,
      Provider<NotificationsManager> notificationManagerProvider,
      Provider<SeltaRiaSuggestionsRepository> seltaRiaSuggestionsRepositoryProvider,
      Provider<SharedPreferences> mPrefsProvider,
      Provider<GetCardsMigrationShown> getCardsMigrationShownProvider,
      Provider<MemberManager> memberManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mAddressInfoTypesManagerProvider = mAddressInfoTypesManagerProvider;
    this.mShowcaseManagerProvider = mShowcaseManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.seltaRiaSuggestionsRepositoryProvider = seltaRiaSuggestionsRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.getCardsMigrationShownProvider = getCardsMigrationShownProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  /**
   * Each call returns a new presenter and calls every provider exactly once, so any sharing of
   * dependencies between presenters is decided by the providers, not here.
   */
  @Override
  public ShowcasePresenter get() {
    ShowcasePresenter instance = newInstance();
    // Base-class fields are set before the subclass fields, matching the order in
    // ShowcasePresenter_MembersInjector.injectMembers.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Each static setter writes one package-private field directly, so ShowcasePresenter's
    // injected fields must stay non-private for these calls to compile.
    ShowcasePresenter_MembersInjector.injectMAddressInfoTypesManager(instance, mAddressInfoTypesManagerProvider.get());
    ShowcasePresenter_MembersInjector.injectMShowcaseManager(instance, mShowcaseManagerProvider.get());
    ShowcasePresenter_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    ShowcasePresenter_MembersInjector.injectSeltaRiaSuggestionsRepository(instance, seltaRiaSuggestionsRepositoryProvider.get());
    ShowcasePresenter_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    ShowcasePresenter_MembersInjector.injectGetCardsMigrationShown(instance, getCardsMigrationShownProvider.get());
    ShowcasePresenter_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    return instance;
  }

  /**
   * Static wiring entry point that forwards the nine providers unchanged, in constructor order.
   */
  public static ShowcasePresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<AddressInfoTypesManager> mAddressInfoTypesManagerProvider,
      Provider<ShowcaseManager> mShowcaseManagerProvider,
      Provider<NotificationsManager> notificationManagerProvider,
      Provider<SeltaRiaSuggestionsRepository> seltaRiaSuggestionsRepositoryProvider,
      Provider<SharedPreferences> mPrefsProvider,
      Provider<GetCardsMigrationShown> getCardsMigrationShownProvider,
      Provider<MemberManager> memberManagerProvider) {
    return new ShowcasePresenter_Factory(mContextProvider, errorReporterProvider, mAddressInfoTypesManagerProvider, mShowcaseManagerProvider, notificationManagerProvider, seltaRiaSuggestionsRepositoryProvider, mPrefsProvider, getCardsMigrationShownProvider, memberManagerProvider);
  }

  /**
   * Returns a bare presenter with every injected field still null; it is usable only after the
   * setters used in get() have run.
   */
  public static ShowcasePresenter newInstance() {
    return new ShowcasePresenter();
  }
}
