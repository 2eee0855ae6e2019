/*
 * Exposes the parent AppComponent's objects to marketplace code and fills the fields of managers
 * and of the search campaign screen with them. Each provision method forwards to the same-named
 * method on the stored AppComponent and rejects a null result. Each inject method passes the
 * target to a private helper, which sets that target's members one at a time through its
 * MembersInjector. The search chain is assembled here, from predicate through filter, mapper,
 * network source and repository, into use cases, a tracker and finally a SearchViewModelFactory. A
 * component exists only through Builder, which demands the AppComponent before build() returns.
 */
package com.norsania.norsania.marketplace.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import androidx.core.app.NotificationManagerCompat;

import com.ad4screen.sdk.A4S;
import com.norsania.data.providers.ConsentPreferenceProvider;
import com.norsania.data.providers.CountryProvider;
import com.norsania.domain.myaccount.orders.mappers.SelectedReturnableRowMapper;
import com.norsania.domain.repositories.CardsMigrationRepositoryContract;
import com.norsania.domain.repositories.FeaturesRepositoryContract;
import com.norsania.domain.repositories.FirebaseRepositoryContract;
import com.norsania.domain.repositories.OrdersRepositoryContract;
import com.norsania.domain.repositories.ReturnsRepositoryContract;
import com.norsania.domain.repositories.TransactionsRepositoryContract;
import com.norsania.domain.repositories.UserDetailsRepositoryContract;
import com.norsania.presentation.providers.NetworkProvider;
import com.norsania.presentation.providers.SchedulersProvider;
import com.norsania.norsania.app.TimeProvider;
import com.norsania.norsania.data.cache.search.CacheSeltaRiaSearchItemsDataSource;
import com.norsania.norsania.data.net.search.MenuFilter;
import com.norsania.norsania.data.net.search.MenuMapper;
import com.norsania.norsania.data.net.search.NetworkSeltaRiaSuggestionsDataSource;
import com.norsania.norsania.data.net.search.SectionNameMenuFilterPredicate;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;
import com.norsania.norsania.domain.usecase.ClearQuery;
import com.norsania.norsania.domain.usecase.GetSeltaRiaDefaultSuggestionsUC;
import com.norsania.norsania.domain.usecase.GetSeltaRiaEmptySuggestionsUC;
import com.norsania.norsania.domain.usecase.GetSeltaRiaSuggestionsUC;
import com.norsania.norsania.domain.usecase.GetSearchQuerySuggestion;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.AddressInfoTypesManager;
import com.norsania.norsania.manager.AddressInfoTypesManager_MembersInjector;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.manager.CEPDataManager_MembersInjector;
import com.norsania.norsania.manager.ChatProviderManager;
import com.norsania.norsania.manager.ChatProviderManager_MembersInjector;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.manager.CheckOutManager_MembersInjector;
import com.norsania.norsania.manager.ContactManager;
import com.norsania.norsania.manager.ContactManager_MembersInjector;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.CreditCardsManager_MembersInjector;
import com.norsania.norsania.manager.DiscountManager;
import com.norsania.norsania.manager.DiscountManager_MembersInjector;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.DropPointManager_MembersInjector;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.manager.FacebookLoginManager;
import com.norsania.norsania.manager.FacebookLoginManager_MembersInjector;
import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.manager.FitAnalyticsManager_MembersInjector;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.manager.ImagesManager_MembersInjector;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MemberManager_MembersInjector;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.manager.NotificationsManager_MembersInjector;
import com.norsania.norsania.manager.OneTrustSDKManager;
import com.norsania.norsania.manager.ProductDetailManager;
import com.norsania.norsania.manager.ProductDetailManager_MembersInjector;
import com.norsania.norsania.manager.ProductFiltersValidator;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.manager.ProductManager_MembersInjector;
import com.norsania.norsania.manager.ReturnsManager;
import com.norsania.norsania.manager.ReturnsManager_MembersInjector;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.manager.SessionManager_MembersInjector;
import com.norsania.norsania.manager.ShowcaseManager;
import com.norsania.norsania.manager.ShowcaseManager_MembersInjector;
import com.norsania.norsania.manager.SuggestionsManager;
import com.norsania.norsania.manager.SuggestionsManager_MembersInjector;
import com.norsania.norsania.manager.myaccount.OrdersManager;
import com.norsania.norsania.manager.myaccount.OrdersManager_MembersInjector;
import com.norsania.norsania.manager.myaccount.SponsorManager;
import com.norsania.norsania.manager.myaccount.SponsorManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.TrackerConfigurationProvider;
import com.norsania.norsania.marketplace.managers.TrackerManager;
import com.norsania.norsania.marketplace.managers.TrackerManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketCounter;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager_Factory;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketStatus;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager_MembersInjector;
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider;
import com.norsania.norsania.marketplace.view.search.SearchConfig;
import com.norsania.norsania.marketplace.view.search.SearchQueryValidator;
import com.norsania.norsania.marketplace.view.search.SearchTracker;
import com.norsania.norsania.marketplace.view.search.SearchViewModelFactory;
import com.norsania.norsania.marketplace.view.search.campaign.SearchCampaignActivity;
import com.norsania.norsania.marketplace.view.search.campaign.SearchCampaignActivity_MembersInjector;
import com.norsania.norsania.marketplace.view.search.campaign.SearchMapper;
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser;
import com.norsania.norsania.model.myaccount.help.HelpData;
import com.norsania.norsania.track.adjust.AdjustConfiguration;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.validation.FieldValidator;
import com.norsania.norsania.ws.retrofit.api.AddressInfoTypesApi;
import com.norsania.norsania.ws.retrofit.api.BasketApi;
import com.norsania.norsania.ws.retrofit.api.CEPDataApi;
import com.norsania.norsania.ws.retrofit.api.ChatProviderApi;
import com.norsania.norsania.ws.retrofit.api.CheckoutApi;
import com.norsania.norsania.ws.retrofit.api.DropPointInterceptorApi;
import com.norsania.norsania.ws.retrofit.api.EnvironmentApi;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;
import com.norsania.norsania.ws.retrofit.api.ImagesApi;
import com.norsania.norsania.ws.retrofit.api.MemberApi;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;
import com.norsania.norsania.ws.retrofit.api.NotificationsApi;
import com.norsania.norsania.ws.retrofit.api.PaymentApi;
import com.norsania.norsania.ws.retrofit.api.ProductApi;
import com.norsania.norsania.ws.retrofit.api.RecommenderApi;
import com.norsania.norsania.ws.retrofit.api.ReturnApi;
import com.norsania.norsania.ws.retrofit.api.SearchApi;
import com.norsania.norsania.ws.retrofit.api.SessionApi;
import com.norsania.norsania.ws.retrofit.api.ShowcaseApi;
import com.norsania.norsania.ws.retrofit.api.SponsorApi;
import com.norsania.norsania.ws.retrofit.api.SuggestionsApi;
import com.norsania.norsania.ws.retrofit.jsonapi.DiscountApi;
import com.norsania.norsania.ws.retrofit.jsonapi.RelevanceApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import java.util.Locale;

/**
 * Adds no state beyond the parent reference and keeps no cache, so every object it returns or
 * injects is either the parent's answer at call time or a new instance built on that call.
 */
public final class DaggerMarketPlaceActivityComponent implements MarketPlaceActivityComponent {
  private final DaggerMarketPlaceActivityComponent marketPlaceActivityComponent = this;

  /**
   * The only source of dependencies. It is set once in the constructor and is read by every
   * provision method, every injection helper and every factory method below, so whether two calls
   * get the same instance depends entirely on how AppComponent provides it.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * parameter is non-null.
   */
  private DaggerMarketPlaceActivityComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Each call returns a fresh Builder with no AppComponent set. Call appComponent(...) on it
   * before build(), or build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application provideApplication() {
    // Every provision method from here on follows this pattern. It asks the parent again on each
    // call and passes the result through checkNotNullFromComponent, which throws
    // NullPointerException if the parent yields null. Nothing is stored here, so calling it twice
    // makes two calls on the parent.
    return Preconditions.checkNotNullFromComponent(appComponent.provideApplication());
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideContext());
  }

  @Override
  public SharedPreferences provideSharedPreferences() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSharedPreferences());
  }

  @Override
  public A4S providesA4S() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesA4S());
  }

  @Override
  public OrdersRepositoryContract provideOrdersRepositoryContract() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideOrdersRepositoryContract());
  }

  @Override
  public FeaturesRepositoryContract provideFeaturesRepositoryContract() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideFeaturesRepositoryContract());
  }

  @Override
  public ReturnsRepositoryContract provideReturnsRepositoryContract() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideReturnsRepositoryContract());
  }

  @Override
  public UserDetailsRepositoryContract provideUserDetailsRepositoryContract() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideUserDetailsRepositoryContract());
  }

  @Override
  public TransactionsRepositoryContract provideTransactionsRepositoryContract() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideTransactionsRepositoryContract());
  }

  @Override
  public FirebaseRepositoryContract provideFirebaseRepositoryContract() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideFirebaseRepositoryContract());
  }

  @Override
  public SelectedReturnableRowMapper provideSelectedReturnableRowMapper() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSelectedReturnableRowMapper());
  }

  @Override
  public SchedulersProvider provideSchedulersProvider() {
    // Returned as the parent gives it. Callers that need one scheduler setup for a whole screen
    // must rely on the parent to hand back the same instance.
    return Preconditions.checkNotNullFromComponent(appComponent.provideSchedulersProvider());
  }

  @Override
  public NetworkProvider provideNetworkProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideNetworkProvider());
  }

  @Override
  public CountryProvider countryProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.countryProvider());
  }

  @Override
  public NotificationManagerCompat provideNotificationManagerCompat() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideNotificationManagerCompat());
  }

  @Override
  public MyAccountApi provideMyAccountApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService());
  }

  @Override
  public CheckoutApi provideCheckoutApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideCheckoutApiService());
  }

  @Override
  public FacebookApi provideFacebookApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService());
  }

  @Override
  public DropPointInterceptorApi provideDropPointInterceptorApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideDropPointInterceptorApiService());
  }

  @Override
  public ImagesApi provideImagesApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideImagesApiService());
  }

  @Override
  public BasketApi provideBasketApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideBasketApiService());
  }

  @Override
  public PaymentApi provideSessionPaymentApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSessionPaymentApi());
  }

  @Override
  public ReturnApi provideReturnApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideReturnApiService());
  }

  @Override
  public SessionApi provideSessionApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSessionApiService());
  }

  @Override
  public SearchApi provideSearchApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSearchApiService());
  }

  @Override
  public Moshi provideMoshi() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideMoshi());
  }

  @Override
  public SponsorApi provideSponsorApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSponsorApiService());
  }

  /**
   * The method name has this spelling on both interfaces, and injectMemberManager calls the
   * parent's method by the same name. A rename has to be made in all of these places together.
   */
  @Override
  public MemberApi providerMemberApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.providerMemberApiService());
  }

  /**
   * Returns the parent's BasketManager. The inject(BasketManager) method below sets nothing, so
   * any instance not obtained from the parent gets no members from this component.
   */
  @Override
  public BasketManager provideBasketManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager());
  }

  @Override
  public ConsentPreferenceProvider provideConsentProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideConsentProvider());
  }

  @Override
  public ImagesManager provideImagesManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideImagesManager());
  }

  @Override
  public ReturnsManager provideReturnsManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideReturnsManager());
  }

  @Override
  public SessionManager provideSessionManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager());
  }

  @Override
  public SponsorManager provideSponsorManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSponsorManager());
  }

  @Override
  public CheckOutManager providesCheckOutManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesCheckOutManager());
  }

  @Override
  public DropPointManager providesDropPointManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesDropPointManager());
  }

  @Override
  public CreditCardsManager providesCreditCardsManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesCreditCardsManager());
  }

  @Override
  public ContactManager providesContactManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesContactManager());
  }

  @Override
  public MemberManager providesMemberManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager());
  }

  @Override
  public OrdersManager providesOrdersManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesOrdersManager());
  }

  @Override
  public ChatProviderManager providesChatProviderManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesChatProviderManager());
  }

  @Override
  public EnvironmentManager provideEnvironmentManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideEnvironmentManager());
  }

  @Override
  public ProductApi provideProductApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideProductApiService());
  }

  @Override
  public ChatProviderApi provideChatProviderApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideChatProviderApi());
  }

  @Override
  public AddressInfoTypesApi providesAddressTypesService() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesService());
  }

  @Override
  public ProductManager providesProductManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesProductManager());
  }

  @Override
  public ProductDetailManager providesProductDetailManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesProductDetailManager());
  }

  @Override
  public BasketStatusManager providesBasketStatusManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesBasketStatusManager());
  }

  /**
   * This hands out the parent's instance and does not use the local basketRequestsManager()
   * wiring. That wiring applies only when inject(BasketMarketplaceManager) is called on an
   * instance.
   */
  @Override
  public BasketMarketplaceManager providesBasketMarketplaceManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager());
  }

  /**
   * The same parent method also feeds searchTracker(), so search tracking and this provision both
   * use whatever TrackerManager the parent supplies at call time.
   */
  @Override
  public TrackerManager providesTrackerManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesTrackerManager());
  }

  @Override
  public BasketStatus providesBasketStatus() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesBasketStatus());
  }

  @Override
  public BasketCounter providesBasketCounter() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesBasketCounter());
  }

  @Override
  public AddressInfoTypesManager providesAddressTypesManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesManager());
  }

  @Override
  public ShowcaseApi providesShowcaseService() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseService());
  }

  @Override
  public ShowcaseManager providesShowcaseManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseManager());
  }

  @Override
  public DiscountManager providesDiscountManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesDiscountManager());
  }

  @Override
  public DiscountApi providesDiscountApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesDiscountApi());
  }

  @Override
  public MyAccountManager providesMyAccountManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager());
  }

  @Override
  public RelevanceApi providesRelevanceApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesRelevanceApi());
  }

  @Override
  public CEPDataApi providesCEPDataApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesCEPDataApi());
  }

  @Override
  public NotificationsApi providesNotificationsApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesNotificationsApi());
  }

  @Override
  public NotificationsManager provideNotificationsManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideNotificationsManager());
  }

  @Override
  public RecommenderApi providesRecommenderApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesRecommenderApi());
  }

  @Override
  public FitAnalyticsManager providesFitAnalyticsManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesFitAnalyticsManager());
  }

  @Override
  public ABTestManager providesABTestManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager());
  }

  @Override
  public SuggestionsManager providesSuggestionsManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesSuggestionsManager());
  }

  @Override
  public SuggestionsApi providesSuggestionsApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesSuggestionsApi());
  }

  @Override
  public EnvironmentApi providesEnvironmentApi() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesEnvironmentApi());
  }

  @Override
  public Locale getLocale() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocale());
  }

  @Override
  public HelpData providesHelpData() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesHelpData());
  }

  @Override
  public TimeProvider providesTime() {
    return Preconditions.checkNotNullFromComponent(appComponent.providesTime());
  }

  /**
   * searchViewModelFactory() reads this validator, and getSearchConfig below, straight from the
   * parent, so the provision and the factory path see the same parent objects.
   */
  @Override
  public SearchQueryValidator getSearchQueryValidator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSearchQueryValidator());
  }

  @Override
  public SearchConfig getSearchConfig() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSearchConfig());
  }

  /**
   * This cache data source is also passed into every SeltaRiaSuggestionsRepository built in this
   * component. It is the one dependency of the search chain that can be shared across use cases,
   * if the parent returns one instance.
   */
  @Override
  public CacheSeltaRiaSearchItemsDataSource provideSearchItemsDataSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSearchItemsDataSource());
  }

  @Override
  public ErrorReporter provideErrorReporter() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter());
  }

  @Override
  public TrackerConfigurationProvider provideTrackerConfigurationProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideTrackerConfigurationProvider());
  }

  @Override
  public PackageInfo providePackageInfo() {
    return Preconditions.checkNotNullFromComponent(appComponent.providePackageInfo());
  }

  @Override
  public AdjustConfiguration provideAdjustConfiguration() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideAdjustConfiguration());
  }

  @Override
  public OneTrustSDKManager provideOneTrustSDKManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideOneTrustSDKManager());
  }

  @Override
  public FieldValidator getPhoneValidator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPhoneValidator());
  }

  /**
   * The last pass-through provision. The inject methods that follow fill objects instead of
   * returning them.
   */
  @Override
  public CardsMigrationRepositoryContract provideCardsMigrationRepository() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideCardsMigrationRepository());
  }

  // These types have no injectable members, so there is nothing to do.
  @Override
  public void inject(EnvironmentManager environmentManager) {
  }

  @Override
  public void inject(MyAccountManager myAccountManager) {
  }

  @Override
  public void inject(BasketManager basketManager) {
  }

  @Override
  public void inject(ConsentPreferenceProvider provider) {
  }

  /**
   * Fills the members of a BasketRequestsManager built elsewhere. The helper's return value is
   * thrown away here, because the caller already holds the instance.
   */
  @Override
  public void inject(BasketRequestsManager basketRequestsManager) {
    injectBasketRequestsManager(basketRequestsManager);
  }

  @Override
  public void inject(ImagesManager imagesManager) {
    injectImagesManager(imagesManager);
  }

  /**
   * Sets two API members. If the second provider returns null, the exception comes after the first
   * member has been set, leaving the manager half-filled.
   */
  @Override
  public void inject(ReturnsManager returnsManager) {
    injectReturnsManager(returnsManager);
  }

  @Override
  public void inject(SessionManager sessionManager) {
    injectSessionManager(sessionManager);
  }

  @Override
  public void inject(SponsorManager sponsorManager) {
    injectSponsorManager(sponsorManager);
  }

  @Override
  public void inject(CheckOutManager checkOutManager) {
    injectCheckOutManager(checkOutManager);
  }

  @Override
  public void inject(DropPointManager dropPointManager) {
    injectDropPointManager(dropPointManager);
  }

  /**
   * Sets both the payment API and a Context, in that order, on the given instance.
   */
  @Override
  public void inject(CreditCardsManager creditCardsManager) {
    injectCreditCardsManager(creditCardsManager);
  }

  @Override
  public void inject(ContactManager contactManager) {
    injectContactManager(contactManager);
  }

  @Override
  public void inject(FacebookLoginManager facebookLoginManager) {
    injectFacebookLoginManager(facebookLoginManager);
  }

  @Override
  public void inject(MemberManager memberManager) {
    injectMemberManager(memberManager);
  }

  @Override
  public void inject(OrdersManager ordersManager) {
    injectOrdersManager(ordersManager);
  }

  /**
   * Besides two parent objects, the ProductManager receives a ProductFiltersValidator built new on
   * this call, so repeated injections never share a validator.
   */
  @Override
  public void inject(ProductManager productManager) {
    injectProductManager(productManager);
  }

  @Override
  public void inject(ProductDetailManager productDetailManager) {
    injectProductDetailManager(productDetailManager);
  }

  @Override
  public void inject(ChatProviderManager chatProviderManager) {
    injectChatProviderManager(chatProviderManager);
  }

  @Override
  public void inject(AddressInfoTypesManager addressInfoTypesManager) {
    injectAddressInfoTypesManager(addressInfoTypesManager);
  }

  /**
   * Each call builds a brand-new BasketRequestsManager for the target, so two
   * BasketMarketplaceManager instances injected here never share one.
   */
  @Override
  public void inject(BasketMarketplaceManager basketMarketPlaceManager) {
    injectBasketMarketplaceManager(basketMarketPlaceManager);
  }

  @Override
  public void inject(BasketStatusManager basketStatusManager) {
    injectBasketStatusManager(basketStatusManager);
  }

  @Override
  public void inject(TrackerManager trackerManager) {
    injectTrackerManager(trackerManager);
  }

  @Override
  public void inject(NotificationsManager notificationsManager) {
    injectNotificationsManager(notificationsManager);
  }

  @Override
  public void inject(DiscountManager discountManager) {
    injectDiscountManager(discountManager);
  }

  @Override
  public void inject(CEPDataManager cepDataManager) {
    injectCEPDataManager(cepDataManager);
  }

  @Override
  public void inject(SuggestionsManager suggestionsManager) {
    injectSuggestionsManager(suggestionsManager);
  }

  @Override
  public void inject(FitAnalyticsManager fitAnalyticsManager) {
    injectFitAnalyticsManager(fitAnalyticsManager);
  }

  @Override
  public void inject(ShowcaseManager showcaseManager) {
    injectShowcaseManager(showcaseManager);
  }

  /**
   * Each call builds a whole new SearchViewModelFactory and every object beneath it. The
   * activity's factory member is not set by this component until this method runs.
   */
  @Override
  public void inject(SearchCampaignActivity searchCampaignActivity) {
    injectSearchCampaignActivity(searchCampaignActivity);
  }

  /**
   * A new BasketParser is created on every call. Context and MyAccountManager come from the
   * parent. The members are set in this order, and a null from either parent provider stops the
   * sequence after the earlier members are already set. The instance is returned so
   * basketRequestsManager() can inject and return it in one expression.
   */
  private BasketRequestsManager injectBasketRequestsManager(BasketRequestsManager instance) {
    BasketRequestsManager_MembersInjector.injectMBasketParser(instance, new BasketParser());
    BasketRequestsManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    BasketRequestsManager_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
    return instance;
  }

  /**
   * A single member, the images API from the parent. With no other fields to set, a null provider
   * leaves the instance unchanged.
   */
  private ImagesManager injectImagesManager(ImagesManager instance) {
    ImagesManager_MembersInjector.injectMImagesApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideImagesApiService()));
    return instance;
  }

  /**
   * Order matters only for failure: the account API is set before the return API, so a null return
   * API leaves the first one in place.
   */
  private ReturnsManager injectReturnsManager(ReturnsManager instance) {
    ReturnsManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService()));
    ReturnsManager_MembersInjector.injectReturnApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideReturnApiService()));
    return instance;
  }

  /**
   * The Context is set before the session API. Both come from the parent on each call.
   */
  private SessionManager injectSessionManager(SessionManager instance) {
    SessionManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    SessionManager_MembersInjector.injectMSessionApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionApiService()));
    return instance;
  }

  /**
   * Sets only the sponsor API, taken from the parent at the time of injection.
   */
  private SponsorManager injectSponsorManager(SponsorManager instance) {
    SponsorManager_MembersInjector.injectSponsorApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSponsorApiService()));
    return instance;
  }

  /**
   * Sets only the checkout API. The parent method is named provideCheckoutApiService, while the
   * member is MCheckOutApi.
   */
  private CheckOutManager injectCheckOutManager(CheckOutManager instance) {
    CheckOutManager_MembersInjector.injectMCheckOutApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCheckoutApiService()));
    return instance;
  }

  /**
   * The drop point manager receives the interceptor-named API, the only drop point API this
   * component offers.
   */
  private DropPointManager injectDropPointManager(DropPointManager instance) {
    DropPointManager_MembersInjector.injectMDropPointApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDropPointInterceptorApiService()));
    return instance;
  }

  /**
   * The payment API comes from provideSessionPaymentApi, the only PaymentApi source here. The
   * Context follows it.
   */
  private CreditCardsManager injectCreditCardsManager(CreditCardsManager instance) {
    CreditCardsManager_MembersInjector.injectPaymentApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionPaymentApi()));
    CreditCardsManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    return instance;
  }

  /**
   * The contact manager uses the same MyAccountApi provider as the returns and orders helpers, so
   * all three receive whatever the parent returns for it.
   */
  private ContactManager injectContactManager(ContactManager instance) {
    ContactManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService()));
    return instance;
  }

  /**
   * Sets only the Facebook API member. FacebookLoginManager has no provision method in this
   * component, so injection is the only way it gets this API here.
   */
  private FacebookLoginManager injectFacebookLoginManager(FacebookLoginManager instance) {
    FacebookLoginManager_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
    return instance;
  }

  /**
   * Reads the parent's providerMemberApiService, the same spelling as the provision method above.
   */
  private MemberManager injectMemberManager(MemberManager instance) {
    MemberManager_MembersInjector.injectMemberApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providerMemberApiService()));
    return instance;
  }

  /**
   * Sets one member, the account API, identical in source to the one ContactManager receives.
   */
  private OrdersManager injectOrdersManager(OrdersManager instance) {
    OrdersManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService()));
    return instance;
  }

  /**
   * The first two members come from the parent. The third, the filters validator, is built locally
   * and wraps the parent's Context, as productFiltersValidator() shows.
   */
  private ProductManager injectProductManager(ProductManager instance) {
    ProductManager_MembersInjector.injectMProductApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideProductApiService()));
    ProductManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    ProductManager_MembersInjector.injectFiltersValidator(instance, productFiltersValidator());
    return instance;
  }

  /**
   * Uses the same ProductApi provider as injectProductManager but sets no Context or validator.
   */
  private ProductDetailManager injectProductDetailManager(ProductDetailManager instance) {
    ProductDetailManager_MembersInjector.injectMProductApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideProductApiService()));
    return instance;
  }

  /**
   * The chat API comes from provideChatProviderApi, the provision method without an ApiService
   * suffix.
   */
  private ChatProviderManager injectChatProviderManager(ChatProviderManager instance) {
    ChatProviderManager_MembersInjector.injectChatProviderApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideChatProviderApi()));
    return instance;
  }

  /**
   * The address types API provider is named providesAddressTypesService, and the member name says
   * AddressInfoTypesApi. Both refer to AddressInfoTypesApi.
   */
  private AddressInfoTypesManager injectAddressInfoTypesManager(AddressInfoTypesManager instance) {
    AddressInfoTypesManager_MembersInjector.injectMAddressInfoTypesApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesService()));
    return instance;
  }

  /**
   * The requests manager is created and injected here on every call, while the status manager and
   * Context come from the parent. If the parent's status manager provider returns null, the new
   * requests manager is already set on the instance.
   */
  private BasketMarketplaceManager injectBasketMarketplaceManager(BasketMarketplaceManager instance) {
    BasketMarketplaceManager_MembersInjector.injectMBasketRequestsManager(instance, basketRequestsManager());
    BasketMarketplaceManager_MembersInjector.injectMBasketStatusManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketStatusManager()));
    BasketMarketplaceManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    return instance;
  }

  /**
   * The basket counter comes from the parent, so status managers injected here share a counter
   * only if the parent returns one instance.
   */
  private BasketStatusManager injectBasketStatusManager(BasketStatusManager instance) {
    BasketStatusManager_MembersInjector.injectMBasketCounter(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketCounter()));
    return instance;
  }

  /**
   * Package info is set before the tracker configuration provider, and both come from the parent.
   */
  private TrackerManager injectTrackerManager(TrackerManager instance) {
    TrackerManager_MembersInjector.injectMPackageInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.providePackageInfo()));
    TrackerManager_MembersInjector.injectConfigurationProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTrackerConfigurationProvider()));
    return instance;
  }

  /**
   * Four members are set in order: Context, notifications API, A4S and the
   * NotificationManagerCompat. A null from a later provider leaves the earlier ones set.
   */
  private NotificationsManager injectNotificationsManager(NotificationsManager instance) {
    NotificationsManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    NotificationsManager_MembersInjector.injectMNotificationsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesNotificationsApi()));
    NotificationsManager_MembersInjector.injectMA4S(instance, Preconditions.checkNotNullFromComponent(appComponent.providesA4S()));
    NotificationsManager_MembersInjector.injectMNotifManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideNotificationManagerCompat()));
    return instance;
  }

  /**
   * Sets only the discount API. It is a jsonapi-package type, unlike most APIs here.
   */
  private DiscountManager injectDiscountManager(DiscountManager instance) {
    DiscountManager_MembersInjector.injectDiscountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesDiscountApi()));
    return instance;
  }

  /**
   * The CEP data API comes from the parent's providesCEPDataApi, the same object the public
   * provision method returns.
   */
  private CEPDataManager injectCEPDataManager(CEPDataManager instance) {
    CEPDataManager_MembersInjector.injectMCepDataApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesCEPDataApi()));
    return instance;
  }

  /**
   * Sets only the suggestions API. This manager has no part in the search suggestion chain built
   * further down.
   */
  private SuggestionsManager injectSuggestionsManager(SuggestionsManager instance) {
    SuggestionsManager_MembersInjector.injectMSuggestionsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesSuggestionsApi()));
    return instance;
  }

  /**
   * The recommender API is set before the Context.
   */
  private FitAnalyticsManager injectFitAnalyticsManager(FitAnalyticsManager instance) {
    FitAnalyticsManager_MembersInjector.injectRecommenderApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesRecommenderApi()));
    FitAnalyticsManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    return instance;
  }

  /**
   * Sets the showcase API, which the parent exposes under providesShowcaseService.
   */
  private ShowcaseManager injectShowcaseManager(ShowcaseManager instance) {
    ShowcaseManager_MembersInjector.injectShowcaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseService()));
    return instance;
  }

  /**
   * The one member is a SearchViewModelFactory assembled on this call by searchViewModelFactory().
   */
  private SearchCampaignActivity injectSearchCampaignActivity(SearchCampaignActivity instance) {
    SearchCampaignActivity_MembersInjector.injectFactory(instance, searchViewModelFactory());
    return instance;
  }

  /**
   * Creates a new validator around the parent's Context on each call. Nothing here caches it.
   */
  private ProductFiltersValidator productFiltersValidator() {
    return new ProductFiltersValidator(Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
  }

  /**
   * Two steps. The factory's newInstance receives the AppComponent itself as its constructor
   * argument, and then injectBasketRequestsManager fills its parser, Context and account manager.
   * The result gets both the constructor argument and the injected members.
   */
  private BasketRequestsManager basketRequestsManager() {
    return injectBasketRequestsManager(BasketRequestsManager_Factory.newInstance(appComponent));
  }

  /**
   * Innermost link of the search chain. A fresh SectionNameMenuFilterPredicate is wrapped in a
   * fresh MenuFilter on each call.
   */
  private MenuFilter menuFilter() {
    return new MenuFilter(new SectionNameMenuFilterPredicate());
  }

  /**
   * Wraps a new MenuFilter, so each mapper has its own filter and predicate.
   */
  private MenuMapper menuMapper() {
    return new MenuMapper(menuFilter());
  }

  /**
   * Combines the parent's SearchApi with a new MenuMapper, so every call yields a new predicate,
   * filter, mapper and data source.
   */
  private NetworkSeltaRiaSuggestionsDataSource networkSeltaRiaSuggestionsDataSource() {
    return new NetworkSeltaRiaSuggestionsDataSource(Preconditions.checkNotNullFromComponent(appComponent.provideSearchApiService()), menuMapper());
  }

  /**
   * Pairs the parent's cache data source, passed first, with a newly built network data source,
   * passed second. The argument order must follow the repository's constructor.
   */
  private SeltaRiaSuggestionsRepository seltaRiaSuggestionsRepository() {
    return new SeltaRiaSuggestionsRepository(Preconditions.checkNotNullFromComponent(appComponent.provideSearchItemsDataSource()), networkSeltaRiaSuggestionsDataSource());
  }

  /**
   * Each use case below calls seltaRiaSuggestionsRepository() on its own, so the five use cases
   * passed to one SearchViewModelFactory each hold a separate repository and network data source.
   * Only what the parent's cache data source shares is common to them.
   */
  private GetSeltaRiaDefaultSuggestionsUC getSeltaRiaDefaultSuggestionsUC() {
    return new GetSeltaRiaDefaultSuggestionsUC(seltaRiaSuggestionsRepository());
  }

  private GetSeltaRiaEmptySuggestionsUC getSeltaRiaEmptySuggestionsUC() {
    return new GetSeltaRiaEmptySuggestionsUC(seltaRiaSuggestionsRepository());
  }

  /**
   * Built like the three suggestion use cases, on a repository of its own.
   */
  private ClearQuery clearQuery() {
    return new ClearQuery(seltaRiaSuggestionsRepository());
  }

  private GetSeltaRiaSuggestionsUC getSeltaRiaSuggestionsUC() {
    return new GetSeltaRiaSuggestionsUC(seltaRiaSuggestionsRepository());
  }

  private GetSearchQuerySuggestion getSearchQuerySuggestion() {
    return new GetSearchQuerySuggestion(seltaRiaSuggestionsRepository());
  }

  /**
   * A new MyAccountDataProvider, created with no arguments, is made on each call. Only the
   * TrackerManager comes from the parent.
   */
  private SearchTracker searchTracker() {
    return new SearchTracker(Preconditions.checkNotNullFromComponent(appComponent.providesTrackerManager()), new MyAccountDataProvider());
  }

  /**
   * Nine arguments, in the order the factory's constructor takes them: five use cases, a new
   * SearchMapper, the parent's validator and config, and a tracker. A single call creates 5
   * repositories, 5 network sources, 5 mappers, 5 filters, 5 predicates, 1 SearchMapper, 1 tracker
   * and 1 MyAccountDataProvider.
   */
  private SearchViewModelFactory searchViewModelFactory() {
    return new SearchViewModelFactory(getSeltaRiaDefaultSuggestionsUC(), getSeltaRiaEmptySuggestionsUC(), clearQuery(), getSeltaRiaSuggestionsUC(), getSearchQuerySuggestion(), new SearchMapper(), Preconditions.checkNotNullFromComponent(appComponent.getSearchQueryValidator()), Preconditions.checkNotNullFromComponent(appComponent.getSearchConfig()), searchTracker());
  }

  /**
   * Holds the one required input, the AppComponent, until build().
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called. build() checks for that.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once for a null argument instead of waiting until build(). A
     * second call replaces the stored component, and it returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if appComponent(...) was never called.
     * Each build() returns a new component, and components built from one Builder share the same
     * parent.
     */
    public MarketPlaceActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMarketPlaceActivityComponent(appComponent);
    }
  }
}
