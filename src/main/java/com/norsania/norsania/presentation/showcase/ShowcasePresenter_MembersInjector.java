/*
 * Fills the injected fields of an existing ShowcasePresenter from nine providers: two through
 * BasePresenter_MembersInjector and seven through the static setters declared here.
 * ShowcasePresenter_Factory calls these same static setters, so both paths write the fields the
 * same way and in the same order. The class keeps only the providers and no other state.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowcasePresenter_MembersInjector implements MembersInjector<ShowcasePresenter> {
  /**
   * Same provider set as the factory; these two cover the fields declared on BasePresenter.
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
   * Only stores the providers; none is called until injectMembers.
   */
  public ShowcasePresenter_MembersInjector(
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
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<ShowcasePresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<AddressInfoTypesManager> mAddressInfoTypesManagerProvider,
      Provider<ShowcaseManager> mShowcaseManagerProvider,
      Provider<NotificationsManager> notificationManagerProvider,
      Provider<SeltaRiaSuggestionsRepository> seltaRiaSuggestionsRepositoryProvider,
      Provider<SharedPreferences> mPrefsProvider,
      Provider<GetCardsMigrationShown> getCardsMigrationShownProvider,
      Provider<MemberManager> memberManagerProvider) {
    return new ShowcasePresenter_MembersInjector(mContextProvider, errorReporterProvider, mAddressInfoTypesManagerProvider, mShowcaseManagerProvider, notificationManagerProvider, seltaRiaSuggestionsRepositoryProvider, mPrefsProvider, getCardsMigrationShownProvider, memberManagerProvider);
  }

  /**
   * Every call pulls fresh values and overwrites all nine fields, including any already set on the
   * instance.
   */
  @Override
  public void injectMembers(ShowcasePresenter instance) {
    // Base fields go first, so the superclass state is in place before the presenter's own
    // collaborators.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMAddressInfoTypesManager(instance, mAddressInfoTypesManagerProvider.get());
    injectMShowcaseManager(instance, mShowcaseManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectSeltaRiaSuggestionsRepository(instance, seltaRiaSuggestionsRepositoryProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectGetCardsMigrationShown(instance, getCardsMigrationShownProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works because this class shares ShowcasePresenter's package
   * and the field is not private; making the field private would break this line.
   */
  public static void injectMAddressInfoTypesManager(ShowcasePresenter instance,
      AddressInfoTypesManager mAddressInfoTypesManager) {
    instance.mAddressInfoTypesManager = mAddressInfoTypesManager;
  }

  /**
   * Same direct assignment; this manager backs getHighlightData and getCampaignsClassification in
   * the presenter.
   */
  public static void injectMShowcaseManager(ShowcasePresenter instance,
      ShowcaseManager mShowcaseManager) {
    instance.mShowcaseManager = mShowcaseManager;
  }

  /**
   * Stores the argument as given, with no null check, like every setter here.
   */
  public static void injectNotificationManager(ShowcasePresenter instance,
      NotificationsManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * The repository set here backs fetchSuggestions.
   */
  public static void injectSeltaRiaSuggestionsRepository(ShowcasePresenter instance,
      SeltaRiaSuggestionsRepository seltaRiaSuggestionsRepository) {
    instance.seltaRiaSuggestionsRepository = seltaRiaSuggestionsRepository;
  }

  /**
   * These preferences are read and written by checkIfFirstTimeGodSon and showRateModalIfNeeded.
   * Their one-time and two-hour checks depend on the values persisting between calls.
   */
  public static void injectMPrefs(ShowcasePresenter instance, SharedPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  /**
   * Public and static like the other setters, so the factory can reuse it without an injector
   * instance.
   */
  public static void injectGetCardsMigrationShown(ShowcasePresenter instance,
      GetCardsMigrationShown getCardsMigrationShown) {
    instance.getCardsMigrationShown = getCardsMigrationShown;
  }

  /**
   * Last setter in the sequence, and also called last by injectMembers and by the factory's get().
   */
  public static void injectMemberManager(ShowcasePresenter instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }
}
