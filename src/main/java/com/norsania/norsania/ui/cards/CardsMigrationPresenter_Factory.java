/*
 * Creates a CardsMigrationPresenter in two stages. First the constructor takes the MemberManager
 * and CreateAgreementsConsent, then the Context and ErrorReporter fields are filled through
 * BasePresenter_MembersInjector. get runs both stages so the caller receives a fully populated
 * presenter, while newInstance runs only the constructor stage.
 */
package com.norsania.norsania.ui.cards;

import android.content.Context;

import com.norsania.domain.cardsmigration.usecases.CreateAgreementsConsent;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsMigrationPresenter_Factory implements Factory<CardsMigrationPresenter> {
  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<CreateAgreementsConsent> createAgreementsConsentProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CardsMigrationPresenter_Factory(Provider<MemberManager> memberManagerProvider,
      Provider<CreateAgreementsConsent> createAgreementsConsentProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.memberManagerProvider = memberManagerProvider;
    this.createAgreementsConsentProvider = createAgreementsConsentProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public CardsMigrationPresenter get() {
    // Constructor arguments are resolved first, memberManager and then createAgreementsConsent,
    // matching the parameter order of newInstance.
    CardsMigrationPresenter instance = newInstance(memberManagerProvider.get(), createAgreementsConsentProvider.get());
    // Field injection happens only after construction, so this factory has not yet set the Context
    // and ErrorReporter while the constructor runs.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static CardsMigrationPresenter_Factory create(
      Provider<MemberManager> memberManagerProvider,
      Provider<CreateAgreementsConsent> createAgreementsConsentProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new CardsMigrationPresenter_Factory(memberManagerProvider, createAgreementsConsentProvider, mContextProvider, errorReporterProvider);
  }

  /**
   * Covers only the constructor arguments, so a caller using this alone must set the Context and
   * ErrorReporter itself, for example through CardsMigrationPresenter_MembersInjector.
   */
  public static CardsMigrationPresenter newInstance(MemberManager memberManager,
      CreateAgreementsConsent createAgreementsConsent) {
    return new CardsMigrationPresenter(memberManager, createAgreementsConsent);
  }
}
