/*
 * Dagger factory that builds a new MyAccountPresenter on each get(). The session, account and
 * marketplace basket managers go through the presenter's constructor. The context and error
 * reporter inherited from the base presenter, plus the cards-migration use case and member
 * manager, are set afterwards through the members injectors' static setters. All seven providers
 * are fixed at construction and are asked again on every get().
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.domain.cardsmigration.usecases.GetCardsMigrationShown;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  // The three constructor-argument providers must be passed to newInstance in the same order that
  // MyAccountPresenter's constructor declares its parameters.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  private final Provider<BasketMarketplaceManager> marketplaceBasketManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<GetCardsMigrationShown> getCardsMigrationShownProvider;

  private final Provider<MemberManager> memberManagerProvider;

  public MyAccountPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<BasketMarketplaceManager> marketplaceBasketManagerProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<GetCardsMigrationShown> getCardsMigrationShownProvider,
      Provider<MemberManager> memberManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
    this.marketplaceBasketManagerProvider = marketplaceBasketManagerProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.getCardsMigrationShownProvider = getCardsMigrationShownProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public MyAccountPresenter get() {
    // Constructor arguments are resolved first, because the field setters below need an existing
    // object; until they run, the presenter's injected fields are null.
    MyAccountPresenter instance = newInstance(sessionManagerProvider.get(), myAccountManagerProvider.get(), marketplaceBasketManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Fields declared on MyAccountPresenter are set after the inherited ones, the same order its
    // members injector uses, so both paths leave the presenter in the same state.
    MyAccountPresenter_MembersInjector.injectGetCardsMigrationShown(instance, getCardsMigrationShownProvider.get());
    MyAccountPresenter_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    return instance;
  }

  public static MyAccountPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<BasketMarketplaceManager> marketplaceBasketManagerProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<GetCardsMigrationShown> getCardsMigrationShownProvider,
      Provider<MemberManager> memberManagerProvider) {
    return new MyAccountPresenter_Factory(sessionManagerProvider, myAccountManagerProvider, marketplaceBasketManagerProvider, mContextProvider, errorReporterProvider, getCardsMigrationShownProvider, memberManagerProvider);
  }

  // Builds the presenter without field injection; a caller using this directly gets null for the
  // context, error reporter, use case and member manager unless it sets them itself.
  public static MyAccountPresenter newInstance(SessionManager sessionManager,
      MyAccountManager myAccountManager, BasketMarketplaceManager marketplaceBasketManager) {
    return new MyAccountPresenter(sessionManager, myAccountManager, marketplaceBasketManager);
  }
}
