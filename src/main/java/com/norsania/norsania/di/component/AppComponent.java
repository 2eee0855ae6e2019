/*
 * Declares the application-wide Dagger graph: the listed modules supply the bindings, and Dagger
 * generates the implementation of this interface. Methods without parameters are provision methods
 * that expose a binding to dependent components, such as the activity and marketplace components
 * that ComponentFactory builds on top of this one. Those components can see only the bindings
 * exposed here. The void inject methods perform members injection on manager objects constructed
 * outside Dagger, filling their @Inject fields and methods from this same graph.
 */
package com.norsania.norsania.di.component;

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
import com.norsania.norsania.di.module.AppMemoryModule;
import com.norsania.norsania.di.module.AppModule;
import com.norsania.norsania.di.module.CardsMigrationModule;
import com.norsania.norsania.di.module.CheckoutModule;
import com.norsania.norsania.di.module.EnvironmentModule;
import com.norsania.norsania.di.module.FeaturesModule;
import com.norsania.norsania.di.module.FirebaseModule;
import com.norsania.norsania.di.module.HelpModule;
import com.norsania.norsania.di.module.JsonApiModule;
import com.norsania.norsania.di.module.NetModule;
import com.norsania.norsania.di.module.OrdersModule;
import com.norsania.norsania.di.module.PresentationModule;
import com.norsania.norsania.di.module.ReturnsModule;
import com.norsania.norsania.di.module.TransactionsModule;
import com.norsania.norsania.di.module.UserDetailsModule;
import com.norsania.norsania.di.module.ValidationModule;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.AddressInfoTypesManager;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.manager.ChatProviderManager;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.manager.ContactManager;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.DiscountManager;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.manager.FacebookLoginManager;
import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.manager.OneTrustSDKManager;
import com.norsania.norsania.manager.ProductDetailManager;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.manager.ReturnsManager;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.manager.ShowcaseManager;
import com.norsania.norsania.manager.SuggestionsManager;
import com.norsania.norsania.manager.myaccount.OrdersManager;
import com.norsania.norsania.manager.myaccount.SponsorManager;
import com.norsania.norsania.marketplace.managers.TrackerConfigurationProvider;
import com.norsania.norsania.marketplace.managers.TrackerManager;
import com.norsania.norsania.marketplace.managers.basket.BasketCounter;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager;
import com.norsania.norsania.marketplace.managers.basket.BasketStatus;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager;
import com.norsania.norsania.marketplace.view.search.SearchConfig;
import com.norsania.norsania.marketplace.view.search.SearchQueryValidator;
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

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AppModule.class,
        NetModule.class,
        AppMemoryModule.class,
        FeaturesModule.class,
        OrdersModule.class,
        ReturnsModule.class,
        JsonApiModule.class,
        AndroidInjectionModule.class,
        CheckoutModule.class,
        UserDetailsModule.class,
        TransactionsModule.class,
        PresentationModule.class,
        HelpModule.class,
        ValidationModule.class,
        EnvironmentModule.class,
        FirebaseModule.class,
        CardsMigrationModule.class
    })
public interface AppComponent {

    // Provision methods are matched by return type and qualifier, not by name, so the provide,
    // provides, get and plain forms below behave identically. Removing one hides that type from
    // dependent components, whose generated code then fails to compile if it needs the type.
    Context provideContext();

    Application provideApplication();

    TimeProvider providesTime();

    Moshi provideMoshi();

    // Exposes the graph-built ReturnsManager, while inject(ReturnsManager) further down serves
    // instances created with new, which Dagger otherwise never touches.
    ReturnsManager provideReturnsManager();

    SessionManager provideSessionManager();

    // The Api types in the retrofit.api packages are exposed one by one so that dependent
    // components can reach each service interface without depending on the module that builds it.
    ChatProviderApi provideChatProviderApi();

    ShowcaseManager providesShowcaseManager();

    ShowcaseApi providesShowcaseService();

    SearchApi provideSearchApiService();

    CheckoutApi provideCheckoutApiService();

    PaymentApi provideSessionPaymentApi();

    SessionApi provideSessionApiService();

    // A binding for CountryProvider must exist in one of the listed modules, or this component
    // fails to compile even if no consumer calls this method.
    CountryProvider countryProvider();

    ErrorReporter provideErrorReporter();

    BasketApi provideBasketApiService();

    FacebookApi provideFacebookApiService();

    MemberApi providerMemberApiService();

    ImagesApi provideImagesApiService();

    DropPointInterceptorApi provideDropPointInterceptorApiService();

    ProductApi provideProductApiService();

    SponsorApi provideSponsorApiService();

    MyAccountApi provideMyAccountApiService();

    ReturnApi provideReturnApiService();

    EnvironmentApi providesEnvironmentApi();

    CEPDataApi providesCEPDataApi();

    OneTrustSDKManager provideOneTrustSDKManager();

    ConsentPreferenceProvider provideConsentProvider();

    /**
     * Exposes the app's SharedPreferences.
     * @return a {@link SharedPreferences}
     */
    SharedPreferences provideSharedPreferences();

    // Unlike most members here, this method and getLocale and getSearchQueryValidator use a get
    // prefix, which has no effect because Dagger keys bindings by type.
    SearchConfig getSearchConfig();

    A4S providesA4S();

    // Only one unqualified Locale binding may exist in the graph; any second Locale would need its
    // own qualifier.
    Locale getLocale();

    SearchQueryValidator getSearchQueryValidator();

    FitAnalyticsManager providesFitAnalyticsManager();

    RecommenderApi providesRecommenderApi();

    ProductManager providesProductManager();

    ProductDetailManager providesProductDetailManager();

    SuggestionsApi providesSuggestionsApi();

    SuggestionsManager providesSuggestionsManager();

    FirebaseRepositoryContract provideFirebaseRepositoryContract();

    SchedulersProvider provideSchedulersProvider();

    NotificationsApi providesNotificationsApi();

    NotificationsManager provideNotificationsManager();

    // NotificationManagerCompat is the androidx wrapper over the system notification service,
    // exposed here so consumers need not build it from a Context themselves.
    NotificationManagerCompat provideNotificationManagerCompat();


    // The qualifier is part of the binding key: the module must bind FieldValidator under
    // @Named("phone") with exactly this string, and an unqualified FieldValidator request is a
    // separate key that this method does not satisfy.
    @Named("phone")
    FieldValidator getPhoneValidator();

    MyAccountManager providesMyAccountManager();

    BasketMarketplaceManager providesBasketMarketplaceManager();

    AdjustConfiguration provideAdjustConfiguration();

    TrackerConfigurationProvider provideTrackerConfigurationProvider();

    NetworkProvider provideNetworkProvider();

    TrackerManager providesTrackerManager();

    // BasketStatus, BasketStatusManager and BasketCounter are exposed separately, so a dependent
    // component can take any one of them without the others.
    BasketStatus providesBasketStatus();

    BasketStatusManager providesBasketStatusManager();

    BasketCounter providesBasketCounter();

    DiscountApi providesDiscountApi();

    RelevanceApi providesRelevanceApi();

    // The suppression only silences the compiler's raw-type warning for this generic return type.
    // It changes nothing in the generated code, and the same applies to each repository contract
    // below.
    @SuppressWarnings("rawtypes")
    AddressInfoTypesApi providesAddressTypesService();

    AddressInfoTypesManager providesAddressTypesManager();

    HelpData providesHelpData();

    // Returned raw like the Api above; consumers that need a type argument get an unchecked
    // conversion.
    @SuppressWarnings("rawtypes")
    FeaturesRepositoryContract provideFeaturesRepositoryContract();

    DiscountManager providesDiscountManager();

    CacheSeltaRiaSearchItemsDataSource provideSearchItemsDataSource();

    BasketManager provideBasketManager();

    // Each domain repository contract is exposed as its interface, so consumers stay independent
    // of whichever implementation the matching module binds.
    @SuppressWarnings("rawtypes")
    CardsMigrationRepositoryContract provideCardsMigrationRepository();

    @SuppressWarnings("rawtypes")
    ReturnsRepositoryContract provideReturnsRepositoryContract();

    @SuppressWarnings("rawtypes")
    TransactionsRepositoryContract provideTransactionsRepositoryContract();

    @SuppressWarnings("rawtypes")
    UserDetailsRepositoryContract provideUserDetailsRepositoryContract();

    @SuppressWarnings("rawtypes")
    OrdersRepositoryContract provideOrdersRepositoryContract();

    // PackageInfo lets dependents read the installed app's package metadata without calling the
    // PackageManager themselves.
    PackageInfo providePackageInfo();

    EnvironmentManager provideEnvironmentManager();

    CreditCardsManager providesCreditCardsManager();

    CheckOutManager providesCheckOutManager();

    ImagesManager provideImagesManager();

    // A domain-layer mapper exposed next to the managers so the return screens can get it from the
    // graph.
    SelectedReturnableRowMapper provideSelectedReturnableRowMapper();

    OrdersManager providesOrdersManager();

    DropPointManager providesDropPointManager();

    ContactManager providesContactManager();

    MemberManager providesMemberManager();

    ChatProviderManager providesChatProviderManager();

    ABTestManager providesABTestManager();

    SponsorManager provideSponsorManager();

    // Members injection uses the declared parameter type: an object passed here gets only the
    // @Inject members visible on SessionManager, and any declared only on a subclass stay null.
    // Each manager must call its inject method, for example in its constructor, before touching
    // its injected fields.
    void inject(SessionManager sessionManager);

    void inject(ReturnsManager returnsManager);

    void inject(ShowcaseManager showcaseManager);

    void inject(ProductManager productManager);

    void inject(MyAccountManager myAccountManager);

    void inject(TrackerManager trackerManager);

    // ConsentPreferenceProvider is both exposed at provideConsentProvider and injectable here, so
    // instances built by hand and graph-built ones get the same dependencies.
    void inject(ConsentPreferenceProvider consentPreferenceProvider);

    void inject(FitAnalyticsManager fitAnalyticsManager);

    void inject(BasketMarketplaceManager basketMarketplaceManager);

    void inject(BasketManager basketManager);

    // BasketRequestsManager has no provision method, so dependent components cannot request it,
    // and its instances are always constructed elsewhere and filled through this method.
    void inject(BasketRequestsManager basketRequestsManager);

    void inject(BasketStatusManager basketStatusManager);

    void inject(SuggestionsManager suggestionsManager);

    void inject(AddressInfoTypesManager addressInfoTypesManager);

    void inject(DiscountManager discountManager);

    void inject(OrdersManager ordersManager);

    void inject(CreditCardsManager creditCardsManager);

    void inject(CheckOutManager checkOutManager);

    void inject(DropPointManager dropPointManager);

    void inject(ImagesManager imagesManager);

    void inject(ContactManager contactManager);

    void inject(EnvironmentManager environmentManager);

    void inject(MemberManager memberManager);

    // CEPDataManager is likewise inject-only: its CEPDataApi is exposed above, but the manager
    // itself is never exposed.
    void inject(CEPDataManager cEPDataManager);

    void inject(ChatProviderManager chatProviderManager);

    void inject(ProductDetailManager productDetailManager);

    void inject(SponsorManager sponsorManager);

    // FacebookLoginManager also has no provision method, although FacebookApi is exposed above, so
    // only hand-built instances reach the graph.
    void inject(FacebookLoginManager facebookLoginManager);

    // Added last, but the position of an inject method has no effect; a new manager needs its own
    // overload here, because Dagger does not match a supertype's overload to it.
    void inject(NotificationsManager notificationsManager);
}
