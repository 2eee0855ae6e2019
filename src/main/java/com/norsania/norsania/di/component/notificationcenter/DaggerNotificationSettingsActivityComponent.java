/*
 * Supplies the objects for the notification settings screen and passes the application-wide graph
 * through to it. Each provision method forwards to the AppComponent handed to the Builder and
 * null-checks the result, so a null from the parent surfaces here as a NullPointerException rather
 * than being returned. Most inject methods fill fields of objects the caller already created,
 * through the matching MembersInjector helpers, and draw each dependency from the AppComponent at
 * the moment of the call. Besides the parent reference, local state is a provider chain built once
 * in initialize: Context and ErrorReporter providers feed the presenter factory, and its output is
 * memoised so each component hands out a single presenter. Instances are obtained through
 * builder(), then appComponent, then build().
 */
package com.norsania.norsania.di.component.notificationcenter;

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
import com.norsania.norsania.di.component.AppComponent;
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
import com.norsania.norsania.marketplace.view.search.SearchConfig;
import com.norsania.norsania.marketplace.view.search.SearchQueryValidator;
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser;
import com.norsania.norsania.model.myaccount.help.HelpData;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsContract;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsPresenter;
import com.norsania.norsania.presentation.myaccount.notificationcenter.NotificationSettingsPresenter_Factory;
import com.norsania.norsania.track.adjust.AdjustConfiguration;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsActivity;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsActivity_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Raw and unchecked warnings are silenced because initialize casts the concrete presenter provider
 * to a raw Provider so it can be stored under the contract interface type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNotificationSettingsActivityComponent implements NotificationSettingsActivityComponent {
  // Parent graph that answers every provision method and every dependency pulled during injection;
  // it is assigned once in the constructor and never replaced, and nothing fetched from it is
  // cached in this class.
  private final AppComponent appComponent;

  private final DaggerNotificationSettingsActivityComponent notificationSettingsActivityComponent = this;

  // Adapter over the parent's Context lookup; each get asks appComponent again, so this field only
  // holds the route to the value, not the value itself.
  private Provider<Context> provideContextProvider;

  // Same pattern as provideContextProvider, for the ErrorReporter the presenter factory needs.
  private Provider<ErrorReporter> provideErrorReporterProvider;

  // Unscoped factory for the presenter, wired to the two providers above; each get on it builds a
  // brand new presenter, which is why it is read only through bindsPresenterProvider.
  private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

  // Memoising wrapper around the factory: the first get creates the presenter and every later get
  // on this component returns that same object. Two activities injected through one component
  // therefore share a presenter, while a second component built from the same parent starts with a
  // new one.
  private Provider<NotificationSettingsContract.Presenter> bindsPresenterProvider;

  // Private so instances come only from Builder.build, which has already confirmed appComponent is
  // non-null. The field is stored before initialize runs, so nothing in initialize can observe it
  // unset.
  private DaggerNotificationSettingsActivityComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);

  }

  // Returns a fresh, empty Builder; builders share no state, so each must be given its own
  // AppComponent.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new ProductFiltersValidator around the parent's Context on every call, so each
  // ProductManager injected here receives its own validator rather than a shared one.
  private ProductFiltersValidator productFiltersValidator() {
    return new ProductFiltersValidator(Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
  }

  // Creates a BasketRequestsManager through its factory, which receives the whole AppComponent,
  // then sets its parser, Context and account manager before returning it. Every call yields a
  // distinct object; injectBasketMarketplaceManager calls this once per marketplace manager it
  // fills.
  private BasketRequestsManager basketRequestsManager() {
    return injectBasketRequestsManager(BasketRequestsManager_Factory.newInstance(appComponent));
  }

  // Assignment order matters: the Context and ErrorReporter providers must exist before the
  // presenter factory is created, because create captures the provider references it is handed and
  // would otherwise hold nulls. Wrapping the factory comes last for the same reason.
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam) {
    this.provideContextProvider = new ContextProvider(appComponentParam);
    this.provideErrorReporterProvider = new ErrorReporterProvider(appComponentParam);
    // The factory receives the providers, not their values, so Context and ErrorReporter are
    // fetched from the parent only when a presenter is actually built, on the first
    // bindsPresenterProvider.get().
    this.notificationSettingsPresenterProvider = NotificationSettingsPresenter_Factory.create(provideContextProvider, provideErrorReporterProvider);
    // The raw cast retypes the presenter provider as a provider of the contract interface with no
    // runtime check; the wrapper then memoises whatever object the factory returns.
    this.bindsPresenterProvider = DoubleCheck.provider((Provider) notificationSettingsPresenterProvider);
  }

  // Provision methods from here down share one shape: ask appComponent on every call and pass the
  // value through checkNotNullFromComponent, which throws NullPointerException instead of
  // returning null. Whether two calls give the same object depends entirely on the parent's
  // bindings, since nothing is held here.
  @Override
  public Application provideApplication() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideApplication());
  }

  // Same parent call used by ContextProvider, productFiltersValidator and several injectors below;
  // each of those reaches appComponent separately rather than sharing one fetched Context.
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
    // Also read by injectNotificationsManager, together with the notifications API and
    // notification manager compat, to fill NotificationsManager.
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
  public TransactionsRepositoryContract provideTransactionsRepositoryContract(
      ) {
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
  public NotificationManagerCompat provideNotificationManagerCompat(
      ) {
    // NotificationsManager receives this object as its notification manager field through the same
    // parent call.
    return Preconditions.checkNotNullFromComponent(appComponent.provideNotificationManagerCompat());
  }

  @Override
  public MyAccountApi provideMyAccountApiService() {
    // The same parent method feeds the account API fields of ReturnsManager, ContactManager and
    // OrdersManager during injection.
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
  public DropPointInterceptorApi provideDropPointInterceptorApiService(
      ) {
    // DropPointManager's API field is filled from this same parent call.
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
    // CreditCardsManager's payment API field is filled from this same parent call, alongside a
    // Context.
    return Preconditions.checkNotNullFromComponent(appComponent.provideSessionPaymentApi());
  }

  @Override
  public ReturnApi provideReturnApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideReturnApiService());
  }

  @Override
  public SessionApi provideSessionApiService() {
    // SessionManager receives this API, after its Context, during injection.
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

  @Override
  public MemberApi providerMemberApiService() {
    return Preconditions.checkNotNullFromComponent(appComponent.providerMemberApiService());
  }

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
    // Both ProductManager and ProductDetailManager are filled from this parent method, each with
    // its own call.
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
    // injectBasketMarketplaceManager reads the status manager from this same parent method rather
    // than building one locally.
    return Preconditions.checkNotNullFromComponent(appComponent.providesBasketStatusManager());
  }

  @Override
  public BasketMarketplaceManager providesBasketMarketplaceManager(
      ) {
    // This parent instance is the one injectNotificationSettingsActivity places into the activity;
    // it is not the object that injectBasketMarketplaceManager in this class fills.
    return Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager());
  }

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
    // BasketStatusManager's counter field is filled from this same parent method.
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
    // BasketRequestsManager objects created in basketRequestsManager take their account manager
    // from this same parent call.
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
    // Second of the four fields set on NotificationsManager, after the Context.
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

  @Override
  public SearchQueryValidator getSearchQueryValidator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSearchQueryValidator());
  }

  @Override
  public SearchConfig getSearchConfig() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSearchConfig());
  }

  @Override
  public CacheSeltaRiaSearchItemsDataSource provideSearchItemsDataSource(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.provideSearchItemsDataSource());
  }

  // Goes straight to appComponent and is independent of provideErrorReporterProvider; the
  // presenter receives its reporter through that provider, but both paths end at the same parent
  // method.
  @Override
  public ErrorReporter provideErrorReporter() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter());
  }

  @Override
  public TrackerConfigurationProvider provideTrackerConfigurationProvider(
      ) {
    // TrackerManager takes this as its configuration provider, after receiving PackageInfo.
    return Preconditions.checkNotNullFromComponent(appComponent.provideTrackerConfigurationProvider());
  }

  @Override
  public PackageInfo providePackageInfo() {
    // First of the two fields written by injectTrackerManager.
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

  @Override
  public CardsMigrationRepositoryContract provideCardsMigrationRepository() {
    return Preconditions.checkNotNullFromComponent(appComponent.provideCardsMigrationRepository());
  }

  // Leaves the ConsentPreferenceProvider as it is: no members are set for this type here.
  @Override
  public void inject(ConsentPreferenceProvider consentPreferenceProvider) {
  }

  // Fills fields on an instance the caller created; the helper's return value is dropped because
  // the same object is modified in place.
  @Override
  public void inject(BasketRequestsManager basketRequestsManager) {
    injectBasketRequestsManager(basketRequestsManager);
  }

  // Leaves the BasketManager as it is: no members are set for this type here.
  @Override
  public void inject(BasketManager basketManager) {
  }

  // Each inject overload that does work delegates to a private helper for the same type; which
  // overload runs is chosen at compile time from the argument's static type, so passing a subtype
  // typed as its parent reaches the parent's overload.
  @Override
  public void inject(ImagesManager imagesManager) {
    injectImagesManager(imagesManager);
  }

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

  // Leaves the EnvironmentManager as it is: no members are set for this type here.
  @Override
  public void inject(EnvironmentManager environmentManager) {
  }

  @Override
  public void inject(CheckOutManager checkOutManager) {
    injectCheckOutManager(checkOutManager);
  }

  @Override
  public void inject(DropPointManager dropPointManager) {
    injectDropPointManager(dropPointManager);
  }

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

  // Leaves the MyAccountManager as it is: no members are set for this type here.
  @Override
  public void inject(MyAccountManager myAccountManager) {
  }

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

  // The requests manager set on this object is freshly built by basketRequestsManager, not taken
  // from appComponent.
  @Override
  public void inject(BasketMarketplaceManager basketMarketplaceManager) {
    injectBasketMarketplaceManager(basketMarketplaceManager);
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
  public void inject(CEPDataManager cEPDataManager) {
    injectCEPDataManager(cEPDataManager);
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

  // Injecting two activities through the same component gives both the same presenter, because the
  // presenter comes from the memoised provider.
  @Override
  public void inject(
      NotificationSettingsActivity notificationSettingsActivity) {
    injectNotificationSettingsActivity(notificationSettingsActivity);
  }

  // The parser is created fresh with no arguments; Context and MyAccountManager come from
  // appComponent. Returning the instance lets basketRequestsManager create and inject in one
  // expression.
  private BasketRequestsManager injectBasketRequestsManager(
      BasketRequestsManager instance) {
    BasketRequestsManager_MembersInjector.injectMBasketParser(instance, new BasketParser());
    BasketRequestsManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideContext()));
    BasketRequestsManager_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesMyAccountManager()));
    return instance;
  }

  // One field, filled from the parent's images API.
  private ImagesManager injectImagesManager(ImagesManager instance) {
    ImagesManager_MembersInjector.injectMImagesApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideImagesApiService()));
    return instance;
  }

  // Fields are written in order, and a null from the parent throws at that step, so a null return
  // API leaves this manager with its account API already set but the second field untouched.
  private ReturnsManager injectReturnsManager(ReturnsManager instance) {
    ReturnsManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideMyAccountApiService()));
    ReturnsManager_MembersInjector.injectReturnApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideReturnApiService()));
    return instance;
  }

  // Context first, then the session API; a failure on the API lookup leaves only the Context
  // written.
  private SessionManager injectSessionManager(SessionManager instance) {
    SessionManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideContext()));
    SessionManager_MembersInjector.injectMSessionApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideSessionApiService()));
    return instance;
  }

  private SponsorManager injectSponsorManager(SponsorManager instance) {
    SponsorManager_MembersInjector.injectSponsorApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideSponsorApiService()));
    return instance;
  }

  private CheckOutManager injectCheckOutManager(CheckOutManager instance) {
    CheckOutManager_MembersInjector.injectMCheckOutApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideCheckoutApiService()));
    return instance;
  }

  private DropPointManager injectDropPointManager(DropPointManager instance) {
    DropPointManager_MembersInjector.injectMDropPointApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideDropPointInterceptorApiService()));
    return instance;
  }

  // Payment API then Context, both fetched from the parent during this call.
  private CreditCardsManager injectCreditCardsManager(CreditCardsManager instance) {
    CreditCardsManager_MembersInjector.injectPaymentApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideSessionPaymentApi()));
    CreditCardsManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideContext()));
    return instance;
  }

  private ContactManager injectContactManager(ContactManager instance) {
    ContactManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideMyAccountApiService()));
    return instance;
  }

  private FacebookLoginManager injectFacebookLoginManager(
      FacebookLoginManager instance) {
    FacebookLoginManager_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideFacebookApiService()));
    return instance;
  }

  private MemberManager injectMemberManager(MemberManager instance) {
    MemberManager_MembersInjector.injectMemberApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providerMemberApiService()));
    return instance;
  }

  private OrdersManager injectOrdersManager(OrdersManager instance) {
    OrdersManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideMyAccountApiService()));
    return instance;
  }

  // The third field gets a new validator from productFiltersValidator, whose Context is fetched in
  // a separate parent call from the Context set just above.
  private ProductManager injectProductManager(ProductManager instance) {
    ProductManager_MembersInjector.injectMProductApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideProductApiService()));
    ProductManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideContext()));
    ProductManager_MembersInjector.injectFiltersValidator(instance, productFiltersValidator());
    return instance;
  }

  private ProductDetailManager injectProductDetailManager(
      ProductDetailManager instance) {
    ProductDetailManager_MembersInjector.injectMProductApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideProductApiService()));
    return instance;
  }

  private ChatProviderManager injectChatProviderManager(ChatProviderManager instance) {
    ChatProviderManager_MembersInjector.injectChatProviderApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideChatProviderApi()));
    return instance;
  }

  private AddressInfoTypesManager injectAddressInfoTypesManager(
      AddressInfoTypesManager instance) {
    AddressInfoTypesManager_MembersInjector.injectMAddressInfoTypesApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesAddressTypesService()));
    return instance;
  }

  // basketRequestsManager runs first and itself reaches into appComponent twice, so a null Context
  // or MyAccountManager from the parent fails here before the status manager field is written.
  private BasketMarketplaceManager injectBasketMarketplaceManager(
      BasketMarketplaceManager instance) {
    BasketMarketplaceManager_MembersInjector.injectMBasketRequestsManager(instance, basketRequestsManager());
    BasketMarketplaceManager_MembersInjector.injectMBasketStatusManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesBasketStatusManager()));
    BasketMarketplaceManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideContext()));
    return instance;
  }

  // One field: the basket counter from the parent.
  private BasketStatusManager injectBasketStatusManager(BasketStatusManager instance) {
    BasketStatusManager_MembersInjector.injectMBasketCounter(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesBasketCounter()));
    return instance;
  }

  // PackageInfo first, then the tracker configuration provider.
  private TrackerManager injectTrackerManager(TrackerManager instance) {
    TrackerManager_MembersInjector.injectMPackageInfo(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providePackageInfo()));
    TrackerManager_MembersInjector.injectConfigurationProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideTrackerConfigurationProvider()));
    return instance;
  }

  // Four fields in order: Context, notifications API, A4S, then notification manager compat; an
  // exception on any lookup leaves the earlier ones set.
  private NotificationsManager injectNotificationsManager(
      NotificationsManager instance) {
    NotificationsManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideContext()));
    NotificationsManager_MembersInjector.injectMNotificationsApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesNotificationsApi()));
    NotificationsManager_MembersInjector.injectMA4S(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesA4S()));
    NotificationsManager_MembersInjector.injectMNotifManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideNotificationManagerCompat()));
    return instance;
  }

  private DiscountManager injectDiscountManager(DiscountManager instance) {
    DiscountManager_MembersInjector.injectDiscountApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesDiscountApi()));
    return instance;
  }

  private CEPDataManager injectCEPDataManager(CEPDataManager instance) {
    CEPDataManager_MembersInjector.injectMCepDataApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesCEPDataApi()));
    return instance;
  }

  private SuggestionsManager injectSuggestionsManager(SuggestionsManager instance) {
    SuggestionsManager_MembersInjector.injectMSuggestionsApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesSuggestionsApi()));
    return instance;
  }

  private FitAnalyticsManager injectFitAnalyticsManager(FitAnalyticsManager instance) {
    FitAnalyticsManager_MembersInjector.injectRecommenderApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesRecommenderApi()));
    FitAnalyticsManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(this.appComponent.provideContext()));
    return instance;
  }

  private ShowcaseManager injectShowcaseManager(ShowcaseManager instance) {
    ShowcaseManager_MembersInjector.injectShowcaseApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesShowcaseService()));
    return instance;
  }

  // Writes the BaseActivity basket field before the activity's own presenter field. The first
  // injection through this component builds the presenter using the Context and ErrorReporter
  // current at that moment; later injections reuse it.
  private NotificationSettingsActivity injectNotificationSettingsActivity(
      NotificationSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.providesBasketMarketplaceManager()));
    NotificationSettingsActivity_MembersInjector.injectPresenter(instance, bindsPresenterProvider.get());
    return instance;
  }

  // Adapts the parent's Context lookup to the Provider interface the presenter factory takes.
  // Being a static nested class, it holds no reference to the enclosing component, only to the
  // parent graph.
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideContext());
    }
  }

  // Same adapter shape as ContextProvider, for the parent's ErrorReporter; it too keeps only the
  // parent graph.
  private static final class ErrorReporterProvider implements Provider<ErrorReporter> {
    private final AppComponent appComponent;

    ErrorReporterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorReporter get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter());
    }
  }

  // Collects the single required input; its private constructor makes builder() the only way to
  // obtain one.
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier value.
     * Returns this for chaining, for example builder().appComponent(app).build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set. Each call builds a separate
     * component, and so a separate memoised presenter, even from the same parent.
     */
    public NotificationSettingsActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNotificationSettingsActivityComponent(appComponent);
    }
  }
}
