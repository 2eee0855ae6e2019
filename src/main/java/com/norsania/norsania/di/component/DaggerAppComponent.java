/*
 * Builds and holds the app-wide object graph behind AppComponent. The constructor keeps three
 * modules and then wires every provider field in dependency order, across initialize and then
 * initialize2. Most providers are wrapped in DoubleCheck: the first get() builds the object
 * through its module or factory, and later calls return that same object for the life of this
 * component. The rest build a new object on every call. Data flows from the Android context and
 * preferences, through OkHttp clients, Retrofit instances and API interfaces, up to managers and
 * repositories, which the accessor methods hand out. The inject methods fill fields of objects
 * made elsewhere from the same cached providers, and Builder supplies defaults for every module
 * except AppModule.
 */
package com.norsania.norsania.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import androidx.core.app.NotificationManagerCompat;

import com.ad4screen.sdk.A4S;
import com.norsania.data.datasources.api.ConsentsApiDataSource;
import com.norsania.data.datasources.api.ConsentsApiDataSource_Factory;
import com.norsania.data.datasources.api.FeaturesApiDataSource;
import com.norsania.data.datasources.api.FeaturesApiDataSource_Factory;
import com.norsania.data.datasources.api.OrdersApiDataSource;
import com.norsania.data.datasources.api.OrdersApiDataSource_Factory;
import com.norsania.data.datasources.api.ReturnsApiDataSource;
import com.norsania.data.datasources.api.ReturnsApiDataSource_Factory;
import com.norsania.data.datasources.api.TransactionsApiDataSource;
import com.norsania.data.datasources.api.TransactionsApiDataSource_Factory;
import com.norsania.data.datasources.api.UserDetailsApiDataSource;
import com.norsania.data.datasources.api.UserDetailsApiDataSource_Factory;
import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.api.contracts.ConsentsApiDataSourceContract;
import com.norsania.data.datasources.api.contracts.FeaturesApiDataSourceContract;
import com.norsania.data.datasources.api.contracts.OrdersApiDataSourceContract;
import com.norsania.data.datasources.api.contracts.ReturnsApiDataSourceContract;
import com.norsania.data.datasources.api.contracts.TransactionsApiDataSourceContract;
import com.norsania.data.datasources.api.contracts.UserDetailsApiDataSourceContract;
import com.norsania.data.datasources.api.mappers.consents.GetShownPopupAgreementsMapper_Factory;
import com.norsania.data.datasources.api.mappers.features.FeaturesMapper_Factory;
import com.norsania.data.datasources.api.mappers.orders.OrderDetailMapper;
import com.norsania.data.datasources.api.mappers.orders.OrderDetailMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnDeliveryMapper;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnDeliveryMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnDetailMapper;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnDetailMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnLineMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnReasonMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnRequestMapper;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnRequestMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnTimeFrameMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnableDataMapper;
import com.norsania.data.datasources.api.mappers.returns.OrderReturnableDataMapper_Factory;
import com.norsania.data.datasources.api.mappers.returns.ProductRequestMapper_Factory;
import com.norsania.data.datasources.api.mappers.userdetails.UserMemberAddressMapper_Factory;
import com.norsania.data.datasources.api.mappers.userdetails.UserMemberMapper;
import com.norsania.data.datasources.api.mappers.userdetails.UserMemberMapper_Factory;
import com.norsania.data.datasources.firebase.FirebaseDataSource;
import com.norsania.data.datasources.memory.AppMemoryDataSource;
import com.norsania.data.datasources.memory.AppMemoryDataSource_Factory;
import com.norsania.data.datasources.memory.ConsentsMemoryDataSource_Factory;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;
import com.norsania.data.datasources.memory.contracts.ConsentsMemoryDataSourceContract;
import com.norsania.data.providers.ConsentPreferenceProvider;
import com.norsania.data.providers.CountryProvider;
import com.norsania.data.providers.PreferenceProvider;
import com.norsania.data.repositories.CardsMigrationRepository;
import com.norsania.data.repositories.CardsMigrationRepository_Factory;
import com.norsania.data.repositories.FeaturesRepository;
import com.norsania.data.repositories.FeaturesRepository_Factory;
import com.norsania.data.repositories.FirebaseRepository;
import com.norsania.data.repositories.OrdersRepository;
import com.norsania.data.repositories.OrdersRepository_Factory;
import com.norsania.data.repositories.ReturnsRepository;
import com.norsania.data.repositories.ReturnsRepository_Factory;
import com.norsania.data.repositories.TransactionsRepository;
import com.norsania.data.repositories.TransactionsRepository_Factory;
import com.norsania.data.repositories.UserDetailsRepository;
import com.norsania.data.repositories.UserDetailsRepository_Factory;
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
import com.norsania.norsania.data.cache.search.ItemsFilter_Factory;
import com.norsania.norsania.di.module.AppMemoryModule;
import com.norsania.norsania.di.module.AppMemoryModule_ProvideAppMemoryDataSourceFactory;
import com.norsania.norsania.di.module.AppMemoryModule_ProvideCountryProviderFactory;
import com.norsania.norsania.di.module.AppMemoryModule_ProvideSearchItemsDataSourceFactory;
import com.norsania.norsania.di.module.AppModule;
import com.norsania.norsania.di.module.AppModule_GetHeaderDataFastCacheFactory;
import com.norsania.norsania.di.module.AppModule_GetSearchConfigFactory;
import com.norsania.norsania.di.module.AppModule_GetSearchQueryValidatorFactory;
import com.norsania.norsania.di.module.AppModule_ProvideA4SFactory;
import com.norsania.norsania.di.module.AppModule_ProvideApplicationFactory;
import com.norsania.norsania.di.module.AppModule_ProvideBasketManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvideContextFactory;
import com.norsania.norsania.di.module.AppModule_ProvideErrorReporterFactory;
import com.norsania.norsania.di.module.AppModule_ProvideImagesManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvideLocaleFactory;
import com.norsania.norsania.di.module.AppModule_ProvideNotificationManagerCompatFactory;
import com.norsania.norsania.di.module.AppModule_ProvideOneTrustSdkManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidePackageInfoFactory;
import com.norsania.norsania.di.module.AppModule_ProvideReturnsManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvideSessionManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvideSharedPreferencesFactory;
import com.norsania.norsania.di.module.AppModule_ProvideSponsorManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvideTimeProviderFactory;
import com.norsania.norsania.di.module.AppModule_ProviderMemberApiServiceFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesABTestManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesBasketMarketplaceManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesBasketStatusManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesChatProviderManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesCheckOutManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesCreditCardsManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesDropPointManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesEnvironmentManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesFitAnalyticsManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesMyAccountManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesNotificationsManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesOrdersManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesProductDetailManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesProductManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesShowcaseManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesStreetTypesManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesSuggestionsManagerFactory;
import com.norsania.norsania.di.module.AppModule_ProvidesTrackerManagerFactory;
import com.norsania.norsania.di.module.EnvironmentModule;
import com.norsania.norsania.di.module.FirebaseModule_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory;
import com.norsania.norsania.di.module.HelpModule;
import com.norsania.norsania.di.module.HelpModule_ProvideHelpDataFactory;
import com.norsania.norsania.di.module.JsonApiModule;
import com.norsania.norsania.di.module.JsonApiModule_ProvideDiscountApiFactory;
import com.norsania.norsania.di.module.JsonApiModule_ProvideRecommenderApiFactory;
import com.norsania.norsania.di.module.JsonApiModule_ProvideRelevanceApiFactory;
import com.norsania.norsania.di.module.JsonApiModule_ProvideRetrofitBuilderFactory;
import com.norsania.norsania.di.module.JsonApiModule_ProvideRetrofitFactory;
import com.norsania.norsania.di.module.JsonApiModule_ProvidesJsonAdapterFactoryFactory;
import com.norsania.norsania.di.module.JsonApiModule_ProvidesJsonApiConverterFactoryFactory;
import com.norsania.norsania.di.module.JsonApiModule_ProvidesMoshiFactory;
import com.norsania.norsania.di.module.NetModule;
import com.norsania.norsania.di.module.NetModule_ProvideBasketApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideChatProviderApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideCheckoutApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideCookiePolicyFactory;
import com.norsania.norsania.di.module.NetModule_ProvideDropPointInterceptorApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideEnvironmentApiFactory;
import com.norsania.norsania.di.module.NetModule_ProvideFacebookApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideFrontCommonApiClientFactory;
import com.norsania.norsania.di.module.NetModule_ProvideGsonConverterFactoryFactory;
import com.norsania.norsania.di.module.NetModule_ProvideImagesApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideMemberApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideMyAccountApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideNotificationsApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideOkHttpCacheFactory;
import com.norsania.norsania.di.module.NetModule_ProvideOkHttpClientFactory;
import com.norsania.norsania.di.module.NetModule_ProvideOkHttpClientNetworkFactory;
import com.norsania.norsania.di.module.NetModule_ProvideOkHttpClientWithoutInterceptorsFactory;
import com.norsania.norsania.di.module.NetModule_ProvideProductApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideRawRetrofitFactory;
import com.norsania.norsania.di.module.NetModule_ProvideRetroClearFactory;
import com.norsania.norsania.di.module.NetModule_ProvideRetrofitBuilderFactory;
import com.norsania.norsania.di.module.NetModule_ProvideRetrofitSecureFactory;
import com.norsania.norsania.di.module.NetModule_ProvideReturnApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideSearchApiFactory;
import com.norsania.norsania.di.module.NetModule_ProvideSelfCareApiClientFactory;
import com.norsania.norsania.di.module.NetModule_ProvideSessionApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideSessionPaymentApiFactory;
import com.norsania.norsania.di.module.NetModule_ProvideSponsorApiServiceFactory;
import com.norsania.norsania.di.module.NetModule_ProvideStreetTypesApiFactory;
import com.norsania.norsania.di.module.NetModule_ProvidesCEPDataApiFactory;
import com.norsania.norsania.di.module.NetModule_ProvidesOkHttpClientBuilderFactory;
import com.norsania.norsania.di.module.NetModule_ProvidesShowcaseApiFactory;
import com.norsania.norsania.di.module.NetModule_ProvidesSuggestionsApiFactory;
import com.norsania.norsania.di.module.PresentationModule;
import com.norsania.norsania.di.module.PresentationModule_ProvideNetworkProviderFactory;
import com.norsania.norsania.di.module.PresentationModule_ProvideSchedulersProviderFactory;
import com.norsania.norsania.di.module.ValidationModule;
import com.norsania.norsania.di.module.ValidationModule_GetPhoneValidatorFactory;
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
import com.norsania.norsania.manager.ContactManager_Factory;
import com.norsania.norsania.manager.ContactManager_MembersInjector;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.CreditCardsManager_MembersInjector;
import com.norsania.norsania.manager.DiscountManager;
import com.norsania.norsania.manager.DiscountManager_Factory;
import com.norsania.norsania.manager.DiscountManager_MembersInjector;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.DropPointManager_MembersInjector;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.manager.FacebookLoginManager;
import com.norsania.norsania.manager.FacebookLoginManager_MembersInjector;
import com.norsania.norsania.manager.FastCache;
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
import com.norsania.norsania.marketplace.managers.basket.BasketCounter_Factory;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager_Factory;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketStatus;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketStatus_Factory;
import com.norsania.norsania.marketplace.utils.EnvironmentProvider;
import com.norsania.norsania.marketplace.view.search.SearchConfig;
import com.norsania.norsania.marketplace.view.search.SearchQueryValidator;
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser;
import com.norsania.norsania.model.myaccount.HeaderData;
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
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Each public accessor overrides one AppComponent method and either reads a provider field or
 * builds a fresh object. The constructor is private, so instances come only from Builder.build(),
 * which guarantees that all seven modules are non-null before any wiring starts.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Kept as a field because provideMoshi still calls its module methods directly after
   * construction. The other modules, apart from AppModule and ValidationModule, are used only
   * while the initialize methods run.
   */
  private final JsonApiModule jsonApiModule;

  /**
   * Retained for getLocale, which asks the module for a Locale on every call instead of going
   * through a cached provider.
   */
  private final AppModule appModule;

  /**
   * Retained only for getPhoneValidator, which builds its FieldValidator through this module on
   * each call.
   */
  private final ValidationModule validationModule;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<A4S> provideA4SProvider;

  /**
   * An unscoped factory: each get() would build a new AppMemoryDataSource from the cached Context.
   * It is read only by the DoubleCheck wrapper assigned next in initialize, so in practice one
   * instance exists.
   */
  private Provider<AppMemoryDataSource> appMemoryDataSourceProvider;

  /**
   * The shared, contract-typed app memory source. Both ApiClient providers and several data
   * sources and repositories take this same provider, so they all see the same in-memory state.
   */
  private Provider<AppMemoryDataSourceContract> provideAppMemoryDataSourceProvider;

  private Provider<CountryProvider> provideCountryProvider;

  /**
   * The ApiClient used by the orders, features, returns and transactions data sources. It is built
   * from the context, the shared app memory source and the country provider.
   */
  private Provider<ApiClient> provideSelfCareApiClientProvider;

  private Provider<OrderDetailMapper> orderDetailMapperProvider;

  private Provider<OrdersApiDataSource> ordersApiDataSourceProvider;

  private Provider<OrdersApiDataSourceContract> provideOrdersApiDataSourceProvider;

  private Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * Contract-typed and cached, so provideOrdersRepositoryContract returns the same
   * OrdersRepository on every call.
   */
  private Provider<OrdersRepositoryContract> provideOrdersRepositoryProvider;

  private Provider<FeaturesApiDataSource> featuresApiDataSourceProvider;

  private Provider<FeaturesApiDataSourceContract> provideFeaturesApiDataSourceProvider;

  private Provider<FeaturesRepository> featuresRepositoryProvider;

  private Provider<FeaturesRepositoryContract> provideFeaturesRepositoryProvider;

  private Provider<ReturnsApiDataSource> returnsApiDataSourceProvider;

  private Provider<OrderReturnableDataMapper> orderReturnableDataMapperProvider;

  private Provider<OrderReturnRequestMapper> orderReturnRequestMapperProvider;

  private Provider<OrderReturnDeliveryMapper> orderReturnDeliveryMapperProvider;

  private Provider<OrderReturnDetailMapper> orderReturnDetailMapperProvider;

  /**
   * Cached contract view of ReturnsApiDataSource. Its concrete factory pulls in the
   * returnable-data, request and detail mapper chains wired just before it.
   */
  private Provider<ReturnsApiDataSourceContract> provideReturnsApiDataSourceProvider;

  private Provider<ReturnsRepository> returnsRepositoryProvider;

  private Provider<ReturnsRepositoryContract> provideReturnsRepositoryProvider;

  /**
   * A second ApiClient built from the same three inputs as the self-care client, but through a
   * different NetModule method. The user details and consents data sources use this one.
   */
  private Provider<ApiClient> provideFrontCommonApiClientProvider;

  private Provider<UserMemberMapper> userMemberMapperProvider;

  private Provider<UserDetailsApiDataSource> userDetailsApiDataSourceProvider;

  private Provider<UserDetailsApiDataSourceContract> provideUserDetailsApiDataSourceProvider;

  private Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  private Provider<UserDetailsRepositoryContract> provideUserDetailsRepositoryProvider;

  private Provider<TransactionsApiDataSource> transactionsApiDataSourceProvider;

  private Provider<TransactionsApiDataSourceContract> provideTransactionsApiDataSourceProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  private Provider<TransactionsRepositoryContract> provideTransactionsRepositoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<NetworkProvider> provideNetworkProvider;

  private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<CookieJar> provideCookiePolicyProvider;

  /**
   * Not cached, so each of the three OkHttpClient providers that read it gets its own result from
   * the NetModule method. The Cache inside it is a shared singleton, while the cookie policy is
   * fetched anew for each builder.
   */
  private Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

  /**
   * The client behind provideRetrofitSecureProvider, and through it behind most of the Retrofit
   * API interfaces in this component.
   */
  private Provider<OkHttpClient> provideOkHttpClientNetworkProvider;

  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * One cached Retrofit.Builder carrying the Gson converter. The same builder object is handed to
   * the secure, clear and raw Retrofit factories.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<MyAccountApi> provideMyAccountApiServiceProvider;

  /**
   * The Retrofit instance behind most API interfaces here: account, Facebook, drop point, images,
   * basket, payment, returns, session, search, sponsor, member, environment, product, chat,
   * address types, showcase, CEP data and notifications.
   */
  private Provider<Retrofit> provideRetrofitSecureProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Pairs the plain OkHttpClient with the shared Gson builder. Only the CheckoutApi provider is
   * built on it.
   */
  private Provider<Retrofit> provideRetroClearProvider;

  private Provider<CheckoutApi> provideCheckoutApiServiceProvider;

  private Provider<FacebookApi> provideFacebookApiServiceProvider;

  private Provider<DropPointInterceptorApi> provideDropPointInterceptorApiServiceProvider;

  private Provider<ImagesApi> provideImagesApiServiceProvider;

  private Provider<BasketApi> provideBasketApiServiceProvider;

  private Provider<PaymentApi> provideSessionPaymentApiProvider;

  private Provider<ReturnApi> provideReturnApiServiceProvider;

  private Provider<SessionApi> provideSessionApiServiceProvider;

  private Provider<SearchApi> provideSearchApiProvider;

  private Provider<SponsorApi> provideSponsorApiServiceProvider;

  private Provider<MemberApi> provideMemberApiServiceProvider;

  private Provider<BasketMarketplaceManager> providesBasketMarketplaceManagerProvider;

  /**
   * Cached BasketManager. Its module method takes the context, the BasketApi and the cached
   * BasketMarketplaceManager, so it shares that marketplace manager with
   * providesBasketMarketplaceManager.
   */
  private Provider<BasketManager> provideBasketManagerProvider;

  private Provider<ImagesManager> provideImagesManagerProvider;

  private Provider<ReturnsManager> provideReturnsManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SponsorManager> provideSponsorManagerProvider;

  private Provider<CheckOutManager> providesCheckOutManagerProvider;

  private Provider<DropPointManager> providesDropPointManagerProvider;

  private Provider<CreditCardsManager> providesCreditCardsManagerProvider;

  /**
   * Despite its name, this holds the cached MemberManager that providesMemberManager returns. The
   * MemberApi lives in provideMemberApiServiceProvider.
   */
  private Provider<MemberManager> providerMemberApiServiceProvider;

  private Provider<OrdersManager> providesOrdersManagerProvider;

  private Provider<ChatProviderManager> providesChatProviderManagerProvider;

  private Provider<EnvironmentManager> providesEnvironmentManagerProvider;

  private Provider<EnvironmentApi> provideEnvironmentApiProvider;

  private Provider<ProductApi> provideProductApiServiceProvider;

  private Provider<ChatProviderApi> provideChatProviderApiServiceProvider;

  /**
   * Supplies AddressInfoTypesApi on the secure Retrofit. It is read by providesAddressTypesService
   * and by injectAddressInfoTypesManager.
   */
  private Provider<AddressInfoTypesApi> provideStreetTypesApiProvider;

  private Provider<ProductManager> providesProductManagerProvider;

  private Provider<ProductDetailManager> providesProductDetailManagerProvider;

  private Provider<BasketStatusManager> providesBasketStatusManagerProvider;

  private Provider<TrackerManager> providesTrackerManagerProvider;

  private Provider<BasketStatus> basketStatusProvider;

  private Provider<BasketCounter> basketCounterProvider;

  /**
   * Supplies the cached AddressInfoTypesManager returned by providesAddressTypesManager.
   */
  private Provider<AddressInfoTypesManager> providesStreetTypesManagerProvider;

  private Provider<ShowcaseApi> providesShowcaseApiProvider;

  private Provider<ShowcaseManager> providesShowcaseManagerProvider;

  /**
   * The client used by both the JSON-API Retrofit and the raw Retrofit. It comes from its own
   * result of the uncached OkHttpClient builder provider.
   */
  private Provider<OkHttpClient> provideOkHttpClientWithoutInterceptorsProvider;

  /**
   * Unscoped, like the adapter factory and converter providers beside it. Its only consumer here
   * is the JSON-API converter provider, which is read once by the cached Retrofit.Builder.
   */
  private Provider<Moshi> providesMoshiProvider;

  private Provider<JsonAdapter.Factory> providesJsonAdapterFactoryProvider;

  private Provider<Converter.Factory> providesJsonApiConverterFactoryProvider;

  /**
   * A second Retrofit.Builder, separate from the Gson one, built with the JSON-API converter. Only
   * provideRetrofitProvider reads it.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider2;

  /**
   * The JSON-API Retrofit behind DiscountApi, RelevanceApi and RecommenderApi.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DiscountApi> provideDiscountApiProvider;

  private Provider<TimeProvider> provideTimeProvider;

  /**
   * Built from the cached TimeProvider, then passed to MyAccountManager alongside MyAccountApi, so
   * the manager and anything holding it share one header cache.
   */
  private Provider<FastCache<HeaderData>> getHeaderDataFastCacheProvider;

  private Provider<MyAccountManager> providesMyAccountManagerProvider;

  private Provider<RelevanceApi> provideRelevanceApiProvider;

  private Provider<CEPDataApi> providesCEPDataApiProvider;

  private Provider<NotificationsApi> provideNotificationsApiServiceProvider;

  private Provider<NotificationsManager> providesNotificationsManagerProvider;

  private Provider<RecommenderApi> provideRecommenderApiProvider;

  private Provider<FitAnalyticsManager> providesFitAnalyticsManagerProvider;

  private Provider<ABTestManager> providesABTestManagerProvider;

  private Provider<SuggestionsManager> providesSuggestionsManagerProvider;

  /**
   * Gson builder plus the client without interceptors. SuggestionsApi is the only API built on it.
   */
  private Provider<Retrofit> provideRawRetrofitProvider;

  private Provider<SuggestionsApi> providesSuggestionsApiProvider;

  private Provider<HelpData> provideHelpDataProvider;

  private Provider<SearchQueryValidator> getSearchQueryValidatorProvider;

  private Provider<SearchConfig> getSearchConfigProvider;

  private Provider<CacheSeltaRiaSearchItemsDataSource> provideSearchItemsDataSourceProvider;

  private Provider<ErrorReporter> provideErrorReporterProvider;

  private Provider<PackageInfo> providePackageInfoProvider;

  private Provider<OneTrustSDKManager> provideOneTrustSdkManagerProvider;

  private Provider<ConsentsApiDataSource> consentsApiDataSourceProvider;

  private Provider<ConsentsApiDataSourceContract> provideConsentsApiDataSourceProvider;

  /**
   * Cached contract view of the consents memory source. It is created from a factory with no
   * inputs and used by the cards migration repository.
   */
  private Provider<ConsentsMemoryDataSourceContract> provideConsentsMemoryDataSourceProvider;

  private Provider<CardsMigrationRepository> cardsMigrationRepositoryProvider;

  private Provider<CardsMigrationRepositoryContract> provideCardsMigrationRepositoryProvider;

  /**
   * Only Builder.build calls this, always with seven non-null modules. The three retained modules
   * are stored before wiring begins.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetModule netModuleParam,
      AppMemoryModule appMemoryModuleParam, JsonApiModule jsonApiModuleParam,
      PresentationModule presentationModuleParam, HelpModule helpModuleParam,
      ValidationModule validationModuleParam) {
    this.jsonApiModule = jsonApiModuleParam;
    this.appModule = appModuleParam;
    this.validationModule = validationModuleParam;
    // initialize must run before initialize2, because initialize2 passes
    // provideFrontCommonApiClientProvider to the consents data source. If the order were swapped,
    // that factory would capture a null provider and fail on its first get().
    initialize(appModuleParam, netModuleParam, appMemoryModuleParam, jsonApiModuleParam, presentationModuleParam, helpModuleParam, validationModuleParam);
    initialize2(appModuleParam, netModuleParam, appMemoryModuleParam, jsonApiModuleParam, presentationModuleParam, helpModuleParam, validationModuleParam);

  }

  /**
   * Entry point for creating the component. Set at least appModule on the returned Builder before
   * calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the first part of the graph. No module method runs here: factories and DoubleCheck
   * wrappers only capture provider references, and objects are built on the first get(). So every
   * field must be assigned before a later line passes it on, or that factory keeps a null. The raw
   * Provider casts below are what the unchecked suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
      final AppMemoryModule appMemoryModuleParam, final JsonApiModule jsonApiModuleParam,
      final PresentationModule presentationModuleParam, final HelpModule helpModuleParam,
      final ValidationModule validationModuleParam) {
    // The four AppModule singletons come first because later lines need the Context, and the
    // OkHttp cache needs the Application.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam));
    this.provideA4SProvider = DoubleCheck.provider(AppModule_ProvideA4SFactory.create(appModuleParam));
    // Needs provideContextProvider, assigned three lines earlier.
    this.appMemoryDataSourceProvider = AppMemoryDataSource_Factory.create(provideContextProvider);
    // From here on, every consumer receives this wrapped provider, never the bare factory, so a
    // single AppMemoryDataSource backs the whole graph.
    this.provideAppMemoryDataSourceProvider = DoubleCheck.provider(AppMemoryModule_ProvideAppMemoryDataSourceFactory.create(appMemoryModuleParam, appMemoryDataSourceProvider));
    this.provideCountryProvider = DoubleCheck.provider(AppMemoryModule_ProvideCountryProviderFactory.create(appMemoryModuleParam));
    // Takes providers, not values, so none of the context, memory source or country provider is
    // created yet. The client and all three inputs are built on the first get().
    this.provideSelfCareApiClientProvider = DoubleCheck.provider(NetModule_ProvideSelfCareApiClientFactory.create(netModuleParam, provideContextProvider, provideAppMemoryDataSourceProvider, provideCountryProvider));
    // The mapper factories are unscoped. Each OrdersApiDataSource build would get a fresh
    // OrderDetailMapper, but because the data source is cached, only one is built.
    this.orderDetailMapperProvider = OrderDetailMapper_Factory.create(OrderReturnMapper_Factory.create());
    this.ordersApiDataSourceProvider = OrdersApiDataSource_Factory.create(provideSelfCareApiClientProvider, orderDetailMapperProvider);
    // The raw cast lets a Provider of the concrete data source stand in for a Provider of its
    // contract. Wrapping it in DoubleCheck makes every contract consumer share one instance.
    // Consumers assume the built object implements the contract; the cast itself checks nothing.
    this.provideOrdersApiDataSourceProvider = DoubleCheck.provider((Provider) ordersApiDataSourceProvider);
    // Receives the cached contract provider, not the bare factory, so the repository and any other
    // reader share one data source.
    this.ordersRepositoryProvider = OrdersRepository_Factory.create(provideOrdersApiDataSourceProvider, provideAppMemoryDataSourceProvider);
    // Same cast-and-cache pattern as for the data source. provideOrdersRepositoryContract returns
    // this one repository on every call.
    this.provideOrdersRepositoryProvider = DoubleCheck.provider((Provider) ordersRepositoryProvider);
    // Features follows the orders layout: the self-care client plus a mapper, then cached contract
    // views of the data source and the repository.
    this.featuresApiDataSourceProvider = FeaturesApiDataSource_Factory.create(provideSelfCareApiClientProvider, FeaturesMapper_Factory.create());
    this.provideFeaturesApiDataSourceProvider = DoubleCheck.provider((Provider) featuresApiDataSourceProvider);
    this.featuresRepositoryProvider = FeaturesRepository_Factory.create(provideFeaturesApiDataSourceProvider, provideAppMemoryDataSourceProvider);
    this.provideFeaturesRepositoryProvider = DoubleCheck.provider((Provider) featuresRepositoryProvider);
    // The returnable-data mapper combines a reason mapper and a time-frame mapper. The delivery
    // mapper also takes a time-frame mapper, through its own create() call.
    this.orderReturnableDataMapperProvider = OrderReturnableDataMapper_Factory.create(OrderReturnReasonMapper_Factory.create(), OrderReturnTimeFrameMapper_Factory.create());
    this.orderReturnRequestMapperProvider = OrderReturnRequestMapper_Factory.create(ProductRequestMapper_Factory.create());
    this.orderReturnDeliveryMapperProvider = OrderReturnDeliveryMapper_Factory.create(OrderReturnTimeFrameMapper_Factory.create());
    // Needs orderReturnDeliveryMapperProvider from the line before. The detail mapper nests the
    // delivery mapper and a line mapper.
    this.orderReturnDetailMapperProvider = OrderReturnDetailMapper_Factory.create(orderReturnDeliveryMapperProvider, OrderReturnLineMapper_Factory.create());
    // The returns data source takes six providers: the self-care client, the memory source, three
    // mappers and the country provider. The order follows the factory's parameters.
    this.returnsApiDataSourceProvider = ReturnsApiDataSource_Factory.create(provideSelfCareApiClientProvider, provideAppMemoryDataSourceProvider, orderReturnableDataMapperProvider, orderReturnRequestMapperProvider, orderReturnDetailMapperProvider, provideCountryProvider);
    this.provideReturnsApiDataSourceProvider = DoubleCheck.provider((Provider) returnsApiDataSourceProvider);
    // Unlike orders and features, the returns repository also receives the country provider in
    // addition to its data source and memory source.
    this.returnsRepositoryProvider = ReturnsRepository_Factory.create(provideReturnsApiDataSourceProvider, provideAppMemoryDataSourceProvider, provideCountryProvider);
    this.provideReturnsRepositoryProvider = DoubleCheck.provider((Provider) returnsRepositoryProvider);
    // Assigned here because the user details chain below needs it. initialize2 also reads it for
    // the consents data source.
    this.provideFrontCommonApiClientProvider = DoubleCheck.provider(NetModule_ProvideFrontCommonApiClientFactory.create(netModuleParam, provideContextProvider, provideAppMemoryDataSourceProvider, provideCountryProvider));
    this.userMemberMapperProvider = UserMemberMapper_Factory.create(UserMemberAddressMapper_Factory.create());
    this.userDetailsApiDataSourceProvider = UserDetailsApiDataSource_Factory.create(provideFrontCommonApiClientProvider, userMemberMapperProvider);
    this.provideUserDetailsApiDataSourceProvider = DoubleCheck.provider((Provider) userDetailsApiDataSourceProvider);
    // This repository takes only its cached data source. It does not read the app memory source.
    this.userDetailsRepositoryProvider = UserDetailsRepository_Factory.create(provideUserDetailsApiDataSourceProvider);
    this.provideUserDetailsRepositoryProvider = DoubleCheck.provider((Provider) userDetailsRepositoryProvider);
    // Transactions uses the self-care client and the memory source, but no mapper.
    this.transactionsApiDataSourceProvider = TransactionsApiDataSource_Factory.create(provideSelfCareApiClientProvider, provideAppMemoryDataSourceProvider);
    this.provideTransactionsApiDataSourceProvider = DoubleCheck.provider((Provider) transactionsApiDataSourceProvider);
    this.transactionsRepositoryProvider = TransactionsRepository_Factory.create(provideTransactionsApiDataSourceProvider);
    this.provideTransactionsRepositoryProvider = DoubleCheck.provider((Provider) transactionsRepositoryProvider);
    this.provideSchedulersProvider = DoubleCheck.provider(PresentationModule_ProvideSchedulersProviderFactory.create(presentationModuleParam));
    // The network provider reads the cached Context, so the presentation layer shares the same
    // context as the rest of the graph.
    this.provideNetworkProvider = DoubleCheck.provider(PresentationModule_ProvideNetworkProviderFactory.create(presentationModuleParam, provideContextProvider));
    this.provideNotificationManagerCompatProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerCompatFactory.create(appModuleParam));
    // A cached Cache built from the Application. Because the client builder provider is unscoped
    // and runs once per client, this caching is what keeps all three OkHttp clients on one disk
    // cache.
    this.provideOkHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCacheFactory.create(netModuleParam, provideApplicationProvider));
    // Left unscoped: each OkHttpClient.Builder produced at the next line gets whatever the
    // module's cookie policy method returns on that call.
    this.provideCookiePolicyProvider = NetModule_ProvideCookiePolicyFactory.create(netModuleParam);
    this.providesOkHttpClientBuilderProvider = NetModule_ProvidesOkHttpClientBuilderFactory.create(netModuleParam, provideContextProvider, provideOkHttpCacheProvider, provideCookiePolicyProvider);
    // Cached, so the builder provider runs once for this client however many Retrofit instances
    // use it.
    this.provideOkHttpClientNetworkProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientNetworkFactory.create(netModuleParam, providesOkHttpClientBuilderProvider));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetModule_ProvideGsonConverterFactoryFactory.create(netModuleParam));
    // The Gson converter factory is cached too, so the one builder carries one converter.
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(NetModule_ProvideRetrofitBuilderFactory.create(netModuleParam, provideGsonConverterFactoryProvider));
    // Argument order is client first, then builder. The raw Retrofit later in this method takes
    // them in the opposite order, matching each NetModule method's parameters.
    this.provideRetrofitSecureProvider = DoubleCheck.provider(NetModule_ProvideRetrofitSecureFactory.create(netModuleParam, provideOkHttpClientNetworkProvider, provideRetrofitBuilderProvider));
    this.provideMyAccountApiServiceProvider = DoubleCheck.provider(NetModule_ProvideMyAccountApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    // A second client from a separate builder result, used only by the clear Retrofit.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, providesOkHttpClientBuilderProvider));
    this.provideRetroClearProvider = DoubleCheck.provider(NetModule_ProvideRetroClearFactory.create(netModuleParam, provideOkHttpClientProvider, provideRetrofitBuilderProvider));
    // CheckoutApi is the only interface built on the clear Retrofit. Every other Gson API in this
    // method uses the secure or raw one.
    this.provideCheckoutApiServiceProvider = DoubleCheck.provider(NetModule_ProvideCheckoutApiServiceFactory.create(netModuleParam, provideRetroClearProvider));
    // This and the following API providers share the one cached secure Retrofit, so each interface
    // is created once and reused by every manager that asks for it.
    this.provideFacebookApiServiceProvider = DoubleCheck.provider(NetModule_ProvideFacebookApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideDropPointInterceptorApiServiceProvider = DoubleCheck.provider(NetModule_ProvideDropPointInterceptorApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideImagesApiServiceProvider = DoubleCheck.provider(NetModule_ProvideImagesApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideBasketApiServiceProvider = DoubleCheck.provider(NetModule_ProvideBasketApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideSessionPaymentApiProvider = DoubleCheck.provider(NetModule_ProvideSessionPaymentApiFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideReturnApiServiceProvider = DoubleCheck.provider(NetModule_ProvideReturnApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideSessionApiServiceProvider = DoubleCheck.provider(NetModule_ProvideSessionApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideSearchApiProvider = DoubleCheck.provider(NetModule_ProvideSearchApiFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideSponsorApiServiceProvider = DoubleCheck.provider(NetModule_ProvideSponsorApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideMemberApiServiceProvider = DoubleCheck.provider(NetModule_ProvideMemberApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    // Assigned before the BasketManager line because that module method takes it as an input.
    this.providesBasketMarketplaceManagerProvider = DoubleCheck.provider(AppModule_ProvidesBasketMarketplaceManagerFactory.create(appModuleParam));
    this.provideBasketManagerProvider = DoubleCheck.provider(AppModule_ProvideBasketManagerFactory.create(appModuleParam, provideContextProvider, provideBasketApiServiceProvider, providesBasketMarketplaceManagerProvider));
    // These AppModule managers get no inputs from this component at wiring time. Their API fields
    // are filled later through the matching inject methods, which read the cached API providers.
    this.provideImagesManagerProvider = DoubleCheck.provider(AppModule_ProvideImagesManagerFactory.create(appModuleParam));
    this.provideReturnsManagerProvider = DoubleCheck.provider(AppModule_ProvideReturnsManagerFactory.create(appModuleParam));
    this.provideSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(appModuleParam));
    this.provideSponsorManagerProvider = DoubleCheck.provider(AppModule_ProvideSponsorManagerFactory.create(appModuleParam));
    this.providesCheckOutManagerProvider = DoubleCheck.provider(AppModule_ProvidesCheckOutManagerFactory.create(appModuleParam, provideCheckoutApiServiceProvider));
    this.providesDropPointManagerProvider = DoubleCheck.provider(AppModule_ProvidesDropPointManagerFactory.create(appModuleParam));
    this.providesCreditCardsManagerProvider = DoubleCheck.provider(AppModule_ProvidesCreditCardsManagerFactory.create(appModuleParam));
    this.providerMemberApiServiceProvider = DoubleCheck.provider(AppModule_ProviderMemberApiServiceFactory.create(appModuleParam));
    this.providesOrdersManagerProvider = DoubleCheck.provider(AppModule_ProvidesOrdersManagerFactory.create(appModuleParam));
    this.providesChatProviderManagerProvider = DoubleCheck.provider(AppModule_ProvidesChatProviderManagerFactory.create(appModuleParam));
    // The environment API must be assigned first because the environment manager's module method
    // takes it.
    this.provideEnvironmentApiProvider = DoubleCheck.provider(NetModule_ProvideEnvironmentApiFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.providesEnvironmentManagerProvider = DoubleCheck.provider(AppModule_ProvidesEnvironmentManagerFactory.create(appModuleParam, provideEnvironmentApiProvider));
    this.provideProductApiServiceProvider = DoubleCheck.provider(NetModule_ProvideProductApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideChatProviderApiServiceProvider = DoubleCheck.provider(NetModule_ProvideChatProviderApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideStreetTypesApiProvider = DoubleCheck.provider(NetModule_ProvideStreetTypesApiFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.providesProductManagerProvider = DoubleCheck.provider(AppModule_ProvidesProductManagerFactory.create(appModuleParam));
    this.providesProductDetailManagerProvider = DoubleCheck.provider(AppModule_ProvidesProductDetailManagerFactory.create(appModuleParam));
    this.providesBasketStatusManagerProvider = DoubleCheck.provider(AppModule_ProvidesBasketStatusManagerFactory.create(appModuleParam));
    this.providesTrackerManagerProvider = DoubleCheck.provider(AppModule_ProvidesTrackerManagerFactory.create(appModuleParam));
    // BasketStatus and BasketCounter come from their own factories, not from a module. They are
    // still cached, so providesBasketCounter and injectBasketStatusManager hand out the same
    // counter.
    this.basketStatusProvider = DoubleCheck.provider(BasketStatus_Factory.create());
    this.basketCounterProvider = DoubleCheck.provider(BasketCounter_Factory.create());
    this.providesStreetTypesManagerProvider = DoubleCheck.provider(AppModule_ProvidesStreetTypesManagerFactory.create(appModuleParam));
    this.providesShowcaseApiProvider = DoubleCheck.provider(NetModule_ProvidesShowcaseApiFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.providesShowcaseManagerProvider = DoubleCheck.provider(AppModule_ProvidesShowcaseManagerFactory.create(appModuleParam));
    // Must precede both the JSON-API Retrofit and the raw Retrofit, which each capture this
    // provider.
    this.provideOkHttpClientWithoutInterceptorsProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientWithoutInterceptorsFactory.create(netModuleParam, providesOkHttpClientBuilderProvider));
    this.providesJsonAdapterFactoryProvider = JsonApiModule_ProvidesJsonAdapterFactoryFactory.create(jsonApiModuleParam);
    // The Moshi chain here is unscoped, but provideRetrofitBuilderProvider2 is cached, so it is
    // read once. provideMoshi does not use this chain.
    this.providesMoshiProvider = JsonApiModule_ProvidesMoshiFactory.create(jsonApiModuleParam, providesJsonAdapterFactoryProvider);
    this.providesJsonApiConverterFactoryProvider = JsonApiModule_ProvidesJsonApiConverterFactoryFactory.create(jsonApiModuleParam, providesMoshiProvider);
    // A separate Retrofit.Builder from provideRetrofitBuilderProvider, so the JSON-API and Gson
    // Retrofits never share a builder object.
    this.provideRetrofitBuilderProvider2 = DoubleCheck.provider(JsonApiModule_ProvideRetrofitBuilderFactory.create(jsonApiModuleParam, providesJsonApiConverterFactoryProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(JsonApiModule_ProvideRetrofitFactory.create(jsonApiModuleParam, provideOkHttpClientWithoutInterceptorsProvider, provideRetrofitBuilderProvider2));
    this.provideDiscountApiProvider = DoubleCheck.provider(JsonApiModule_ProvideDiscountApiFactory.create(jsonApiModuleParam, provideRetrofitProvider));
    this.provideTimeProvider = DoubleCheck.provider(AppModule_ProvideTimeProviderFactory.create(appModuleParam));
    // The header cache needs the cached TimeProvider assigned on the previous line.
    this.getHeaderDataFastCacheProvider = DoubleCheck.provider(AppModule_GetHeaderDataFastCacheFactory.create(appModuleParam, provideTimeProvider));
    // MyAccountManager gets MyAccountApi on the secure Retrofit and the shared header cache.
    // injectBasketRequestsManager later reads this same cached manager.
    this.providesMyAccountManagerProvider = DoubleCheck.provider(AppModule_ProvidesMyAccountManagerFactory.create(appModuleParam, provideMyAccountApiServiceProvider, getHeaderDataFastCacheProvider));
    // RelevanceApi, like DiscountApi and RecommenderApi, is built on the JSON-API Retrofit rather
    // than the Gson ones.
    this.provideRelevanceApiProvider = DoubleCheck.provider(JsonApiModule_ProvideRelevanceApiFactory.create(jsonApiModuleParam, provideRetrofitProvider));
    this.providesCEPDataApiProvider = DoubleCheck.provider(NetModule_ProvidesCEPDataApiFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.provideNotificationsApiServiceProvider = DoubleCheck.provider(NetModule_ProvideNotificationsApiServiceFactory.create(netModuleParam, provideRetrofitSecureProvider));
    this.providesNotificationsManagerProvider = DoubleCheck.provider(AppModule_ProvidesNotificationsManagerFactory.create(appModuleParam));
    this.provideRecommenderApiProvider = DoubleCheck.provider(JsonApiModule_ProvideRecommenderApiFactory.create(jsonApiModuleParam, provideRetrofitProvider));
    this.providesFitAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesFitAnalyticsManagerFactory.create(appModuleParam));
    this.providesABTestManagerProvider = DoubleCheck.provider(AppModule_ProvidesABTestManagerFactory.create(appModuleParam));
    this.providesSuggestionsManagerProvider = DoubleCheck.provider(AppModule_ProvidesSuggestionsManagerFactory.create(appModuleParam));
    // Reuses the Gson builder shared by the secure and clear Retrofits, but pairs it with the
    // client without interceptors. Its parameters come in builder-then-client order.
    this.provideRawRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRawRetrofitFactory.create(netModuleParam, provideRetrofitBuilderProvider, provideOkHttpClientWithoutInterceptorsProvider));
    // SuggestionsApi is the only consumer of the raw Retrofit.
    this.providesSuggestionsApiProvider = DoubleCheck.provider(NetModule_ProvidesSuggestionsApiFactory.create(netModuleParam, provideRawRetrofitProvider));
    this.provideHelpDataProvider = DoubleCheck.provider(HelpModule_ProvideHelpDataFactory.create(helpModuleParam));
    this.getSearchQueryValidatorProvider = DoubleCheck.provider(AppModule_GetSearchQueryValidatorFactory.create(appModuleParam));
    this.getSearchConfigProvider = DoubleCheck.provider(AppModule_GetSearchConfigFactory.create(appModuleParam));
    // The search items source gets an unscoped ItemsFilter factory, so the cached source
    // determines how many filters are built.
    this.provideSearchItemsDataSourceProvider = DoubleCheck.provider(AppMemoryModule_ProvideSearchItemsDataSourceFactory.create(appMemoryModuleParam, ItemsFilter_Factory.create()));
  }

  /**
   * Wires the consents and cards migration chain. It relies on initialize having already assigned
   * provideFrontCommonApiClientProvider; the remaining AppModule singletons here have no inputs
   * from the graph.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final AppModule appModuleParam, final NetModule netModuleParam,
      final AppMemoryModule appMemoryModuleParam, final JsonApiModule jsonApiModuleParam,
      final PresentationModule presentationModuleParam, final HelpModule helpModuleParam,
      final ValidationModule validationModuleParam) {
    this.provideErrorReporterProvider = DoubleCheck.provider(AppModule_ProvideErrorReporterFactory.create(appModuleParam));
    this.providePackageInfoProvider = DoubleCheck.provider(AppModule_ProvidePackageInfoFactory.create(appModuleParam));
    this.provideOneTrustSdkManagerProvider = DoubleCheck.provider(AppModule_ProvideOneTrustSdkManagerFactory.create(appModuleParam));
    // Uses the front-common client, not the self-care one, together with a mapper factory.
    this.consentsApiDataSourceProvider = ConsentsApiDataSource_Factory.create(provideFrontCommonApiClientProvider, GetShownPopupAgreementsMapper_Factory.create());
    this.provideConsentsApiDataSourceProvider = DoubleCheck.provider((Provider) consentsApiDataSourceProvider);
    // The raw cast adapts the concrete memory source factory to its contract before caching, as
    // with the data sources in initialize.
    this.provideConsentsMemoryDataSourceProvider = DoubleCheck.provider((Provider) ConsentsMemoryDataSource_Factory.create());
    // The repository reads both cached consents sources, so it shares their instances with any
    // other contract consumer.
    this.cardsMigrationRepositoryProvider = CardsMigrationRepository_Factory.create(provideConsentsApiDataSourceProvider, provideConsentsMemoryDataSourceProvider);
    this.provideCardsMigrationRepositoryProvider = DoubleCheck.provider((Provider) cardsMigrationRepositoryProvider);
  }

  @Override
  public Application provideApplication() {
    // Each accessor that reads a DoubleCheck field returns the same object on every call, built on
    // the first call; the ones below that use new or a module call directly do not.
    return provideApplicationProvider.get();
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public SharedPreferences provideSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public A4S providesA4S() {
    return provideA4SProvider.get();
  }

  /**
   * Returns the single cached OrdersRepository through its contract type. The first call builds
   * the self-care client, mappers and data source as needed.
   */
  @Override
  public OrdersRepositoryContract provideOrdersRepositoryContract() {
    return provideOrdersRepositoryProvider.get();
  }

  @Override
  public FeaturesRepositoryContract provideFeaturesRepositoryContract() {
    return provideFeaturesRepositoryProvider.get();
  }

  @Override
  public ReturnsRepositoryContract provideReturnsRepositoryContract() {
    return provideReturnsRepositoryProvider.get();
  }

  @Override
  public UserDetailsRepositoryContract provideUserDetailsRepositoryContract() {
    return provideUserDetailsRepositoryProvider.get();
  }

  @Override
  public TransactionsRepositoryContract provideTransactionsRepositoryContract() {
    return provideTransactionsRepositoryProvider.get();
  }

  /**
   * Not cached: each call builds a new FirebaseRepository over a new FirebaseDataSource. The
   * remote config comes from a static FirebaseModule method, not from a stored module.
   */
  @Override
  public FirebaseRepositoryContract provideFirebaseRepositoryContract() {
    return firebaseRepository();
  }

  @Override
  public SelectedReturnableRowMapper provideSelectedReturnableRowMapper() {
    // A new mapper on every call. Nothing in this component holds or shares it.
    return new SelectedReturnableRowMapper();
  }

  @Override
  public SchedulersProvider provideSchedulersProvider() {
    return provideSchedulersProvider.get();
  }

  @Override
  public NetworkProvider provideNetworkProvider() {
    return provideNetworkProvider.get();
  }

  @Override
  public CountryProvider countryProvider() {
    return provideCountryProvider.get();
  }

  @Override
  public NotificationManagerCompat provideNotificationManagerCompat() {
    return provideNotificationManagerCompatProvider.get();
  }

  @Override
  public MyAccountApi provideMyAccountApiService() {
    return provideMyAccountApiServiceProvider.get();
  }

  @Override
  public CheckoutApi provideCheckoutApiService() {
    return provideCheckoutApiServiceProvider.get();
  }

  @Override
  public FacebookApi provideFacebookApiService() {
    return provideFacebookApiServiceProvider.get();
  }

  @Override
  public DropPointInterceptorApi provideDropPointInterceptorApiService() {
    return provideDropPointInterceptorApiServiceProvider.get();
  }

  @Override
  public ImagesApi provideImagesApiService() {
    return provideImagesApiServiceProvider.get();
  }

  @Override
  public BasketApi provideBasketApiService() {
    return provideBasketApiServiceProvider.get();
  }

  @Override
  public PaymentApi provideSessionPaymentApi() {
    return provideSessionPaymentApiProvider.get();
  }

  @Override
  public ReturnApi provideReturnApiService() {
    return provideReturnApiServiceProvider.get();
  }

  @Override
  public SessionApi provideSessionApiService() {
    return provideSessionApiServiceProvider.get();
  }

  @Override
  public SearchApi provideSearchApiService() {
    return provideSearchApiProvider.get();
  }

  @Override
  public Moshi provideMoshi() {
    // Bypasses providesMoshiProvider and calls the JsonApiModule methods directly on the stored
    // module each time. Whether callers get the same Moshi as the JSON-API converter depends
    // entirely on what those module methods return.
    return JsonApiModule_ProvidesMoshiFactory.providesMoshi(jsonApiModule, JsonApiModule_ProvidesJsonAdapterFactoryFactory.providesJsonAdapterFactory(jsonApiModule));
  }

  @Override
  public SponsorApi provideSponsorApiService() {
    return provideSponsorApiServiceProvider.get();
  }

  @Override
  public MemberApi providerMemberApiService() {
    return provideMemberApiServiceProvider.get();
  }

  @Override
  public BasketManager provideBasketManager() {
    // The cached BasketManager, sharing its BasketMarketplaceManager with
    // providesBasketMarketplaceManager.
    return provideBasketManagerProvider.get();
  }

  @Override
  public ConsentPreferenceProvider provideConsentProvider() {
    // Builds a new ConsentPreferenceProvider and a new PreferenceProvider on each call. Both wrap
    // the one cached SharedPreferences, so stored values are shared even though the wrappers are
    // not.
    return new ConsentPreferenceProvider(preferenceProvider());
  }

  @Override
  public ImagesManager provideImagesManager() {
    return provideImagesManagerProvider.get();
  }

  @Override
  public ReturnsManager provideReturnsManager() {
    return provideReturnsManagerProvider.get();
  }

  @Override
  public SessionManager provideSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public SponsorManager provideSponsorManager() {
    return provideSponsorManagerProvider.get();
  }

  @Override
  public CheckOutManager providesCheckOutManager() {
    return providesCheckOutManagerProvider.get();
  }

  @Override
  public DropPointManager providesDropPointManager() {
    return providesDropPointManagerProvider.get();
  }

  @Override
  public CreditCardsManager providesCreditCardsManager() {
    return providesCreditCardsManagerProvider.get();
  }

  @Override
  public ContactManager providesContactManager() {
    // Each call creates a new ContactManager, giving the component itself to its constructor, and
    // then fills its MyAccountApi field from the cached provider.
    return injectContactManager(ContactManager_Factory.newInstance(this));
  }

  @Override
  public MemberManager providesMemberManager() {
    // Reads providerMemberApiServiceProvider, which holds the MemberManager.
    return providerMemberApiServiceProvider.get();
  }

  @Override
  public OrdersManager providesOrdersManager() {
    return providesOrdersManagerProvider.get();
  }

  @Override
  public ChatProviderManager providesChatProviderManager() {
    return providesChatProviderManagerProvider.get();
  }

  @Override
  public EnvironmentManager provideEnvironmentManager() {
    return providesEnvironmentManagerProvider.get();
  }

  @Override
  public ProductApi provideProductApiService() {
    return provideProductApiServiceProvider.get();
  }

  @Override
  public ChatProviderApi provideChatProviderApi() {
    return provideChatProviderApiServiceProvider.get();
  }

  @Override
  public AddressInfoTypesApi providesAddressTypesService() {
    // AddressInfoTypesApi comes from the provider named for street types.
    return provideStreetTypesApiProvider.get();
  }

  @Override
  public ProductManager providesProductManager() {
    return providesProductManagerProvider.get();
  }

  @Override
  public ProductDetailManager providesProductDetailManager() {
    return providesProductDetailManagerProvider.get();
  }

  @Override
  public BasketStatusManager providesBasketStatusManager() {
    return providesBasketStatusManagerProvider.get();
  }

  @Override
  public BasketMarketplaceManager providesBasketMarketplaceManager() {
    return providesBasketMarketplaceManagerProvider.get();
  }

  @Override
  public TrackerManager providesTrackerManager() {
    return providesTrackerManagerProvider.get();
  }

  @Override
  public BasketStatus providesBasketStatus() {
    return basketStatusProvider.get();
  }

  @Override
  public BasketCounter providesBasketCounter() {
    return basketCounterProvider.get();
  }

  @Override
  public AddressInfoTypesManager providesAddressTypesManager() {
    // The cached AddressInfoTypesManager, read from the street-types-named provider.
    return providesStreetTypesManagerProvider.get();
  }

  @Override
  public ShowcaseApi providesShowcaseService() {
    return providesShowcaseApiProvider.get();
  }

  @Override
  public ShowcaseManager providesShowcaseManager() {
    return providesShowcaseManagerProvider.get();
  }

  @Override
  public DiscountManager providesDiscountManager() {
    // Same pattern as providesContactManager: a new DiscountManager built around this component,
    // then its DiscountApi field set from the JSON-API provider.
    return injectDiscountManager(DiscountManager_Factory.newInstance(this));
  }

  @Override
  public DiscountApi providesDiscountApi() {
    return provideDiscountApiProvider.get();
  }

  @Override
  public MyAccountManager providesMyAccountManager() {
    return providesMyAccountManagerProvider.get();
  }

  @Override
  public RelevanceApi providesRelevanceApi() {
    return provideRelevanceApiProvider.get();
  }

  @Override
  public CEPDataApi providesCEPDataApi() {
    return providesCEPDataApiProvider.get();
  }

  @Override
  public NotificationsApi providesNotificationsApi() {
    return provideNotificationsApiServiceProvider.get();
  }

  @Override
  public NotificationsManager provideNotificationsManager() {
    return providesNotificationsManagerProvider.get();
  }

  @Override
  public RecommenderApi providesRecommenderApi() {
    return provideRecommenderApiProvider.get();
  }

  @Override
  public FitAnalyticsManager providesFitAnalyticsManager() {
    return providesFitAnalyticsManagerProvider.get();
  }

  @Override
  public ABTestManager providesABTestManager() {
    return providesABTestManagerProvider.get();
  }

  @Override
  public SuggestionsManager providesSuggestionsManager() {
    return providesSuggestionsManagerProvider.get();
  }

  @Override
  public SuggestionsApi providesSuggestionsApi() {
    return providesSuggestionsApiProvider.get();
  }

  @Override
  public EnvironmentApi providesEnvironmentApi() {
    return provideEnvironmentApiProvider.get();
  }

  @Override
  public Locale getLocale() {
    // Not cached: every call asks the stored AppModule for a Locale.
    return AppModule_ProvideLocaleFactory.provideLocale(appModule);
  }

  @Override
  public HelpData providesHelpData() {
    return provideHelpDataProvider.get();
  }

  @Override
  public TimeProvider providesTime() {
    return provideTimeProvider.get();
  }

  @Override
  public SearchQueryValidator getSearchQueryValidator() {
    return getSearchQueryValidatorProvider.get();
  }

  @Override
  public SearchConfig getSearchConfig() {
    return getSearchConfigProvider.get();
  }

  @Override
  public CacheSeltaRiaSearchItemsDataSource provideSearchItemsDataSource() {
    return provideSearchItemsDataSourceProvider.get();
  }

  @Override
  public ErrorReporter provideErrorReporter() {
    return provideErrorReporterProvider.get();
  }

  @Override
  public TrackerConfigurationProvider provideTrackerConfigurationProvider() {
    // Builds a new TrackerConfigurationProvider, over a new EnvironmentProvider, on each call.
    // Only the Context underneath is shared.
    return new TrackerConfigurationProvider(environmentProvider());
  }

  @Override
  public PackageInfo providePackageInfo() {
    return providePackageInfoProvider.get();
  }

  @Override
  public AdjustConfiguration provideAdjustConfiguration() {
    // A new AdjustConfiguration per call, with no inputs from the graph.
    return new AdjustConfiguration();
  }

  @Override
  public OneTrustSDKManager provideOneTrustSDKManager() {
    return provideOneTrustSdkManagerProvider.get();
  }

  @Override
  public FieldValidator getPhoneValidator() {
    // Delegates on every call to the stored ValidationModule, with no caching here.
    return ValidationModule_GetPhoneValidatorFactory.getPhoneValidator(validationModule);
  }

  @Override
  public CardsMigrationRepositoryContract provideCardsMigrationRepository() {
    // The cards migration repository, cached since initialize2 wired it.
    return provideCardsMigrationRepositoryProvider.get();
  }

  /**
   * Leaves the argument unchanged: no ConsentPreferenceProvider fields are filled by this
   * component.
   */
  @Override
  public void inject(ConsentPreferenceProvider consentPreferenceProvider) {
  }

  @Override
  public void inject(BasketRequestsManager basketRequestsManager) {
    // Sets the parser, context and account manager fields, exactly as when this component creates
    // a BasketRequestsManager itself.
    injectBasketRequestsManager(basketRequestsManager);
  }

  /**
   * Sets no fields on BasketManager. Its inputs reach it through the AppModule method used for
   * provideBasketManagerProvider.
   */
  @Override
  public void inject(BasketManager basketManager) {
  }

  @Override
  public void inject(ImagesManager imagesManager) {
    // The inject methods below delegate to private helpers. Fields that read cached providers get
    // the same object as every other consumer.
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
    // Reuses the helper that providesContactManager calls. Calling it on a ContactManager from
    // providesContactManager sets the same cached MyAccountApi again.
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

  @Override
  public void inject(BasketMarketplaceManager basketMarketplaceManager) {
    // Each call builds and injects a new BasketRequestsManager for this manager, while the
    // BasketStatusManager and Context it receives are the shared cached ones.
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

  /**
   * Sets no fields: EnvironmentManager gets its EnvironmentApi through the module method behind
   * providesEnvironmentManagerProvider.
   */
  @Override
  public void inject(EnvironmentManager environmentManager) {
  }

  /**
   * Sets no fields: MyAccountManager gets its API and header cache through its module method.
   */
  @Override
  public void inject(MyAccountManager myAccountManager) {
  }

  @Override
  public void inject(DiscountManager discountManager) {
    // Also used by providesDiscountManager, so both paths set the same cached DiscountApi.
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
  public void inject(FitAnalyticsManager manager) {
    injectFitAnalyticsManager(manager);
  }

  @Override
  public void inject(ShowcaseManager showcaseManager) {
    injectShowcaseManager(showcaseManager);
  }

  /**
   * Member injectors assign fields after construction. The value is read from the provider at
   * injection time, so the first call may trigger building the whole Retrofit chain behind it.
   */
  private ContactManager injectContactManager(ContactManager instance) {
    ContactManager_MembersInjector.injectMMyAccountApi(instance, provideMyAccountApiServiceProvider.get());
    return instance;
  }

  private DiscountManager injectDiscountManager(DiscountManager instance) {
    DiscountManager_MembersInjector.injectDiscountApi(instance, provideDiscountApiProvider.get());
    return instance;
  }

  private BasketRequestsManager injectBasketRequestsManager(BasketRequestsManager instance) {
    // A new BasketParser for each injected instance; it is not shared.
    BasketRequestsManager_MembersInjector.injectMBasketParser(instance, new BasketParser());
    BasketRequestsManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    // Uses the cached MyAccountManager, so every BasketRequestsManager shares its header data
    // cache.
    BasketRequestsManager_MembersInjector.injectMAccountManager(instance, providesMyAccountManagerProvider.get());
    return instance;
  }

  private ImagesManager injectImagesManager(ImagesManager instance) {
    ImagesManager_MembersInjector.injectMImagesApi(instance, provideImagesApiServiceProvider.get());
    return instance;
  }

  private ReturnsManager injectReturnsManager(ReturnsManager instance) {
    // Two APIs on the same secure Retrofit: account data and returns.
    ReturnsManager_MembersInjector.injectMMyAccountApi(instance, provideMyAccountApiServiceProvider.get());
    ReturnsManager_MembersInjector.injectReturnApi(instance, provideReturnApiServiceProvider.get());
    return instance;
  }

  private SessionManager injectSessionManager(SessionManager instance) {
    SessionManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    SessionManager_MembersInjector.injectMSessionApi(instance, provideSessionApiServiceProvider.get());
    return instance;
  }

  private SponsorManager injectSponsorManager(SponsorManager instance) {
    SponsorManager_MembersInjector.injectSponsorApi(instance, provideSponsorApiServiceProvider.get());
    return instance;
  }

  private CheckOutManager injectCheckOutManager(CheckOutManager instance) {
    CheckOutManager_MembersInjector.injectMCheckOutApi(instance, provideCheckoutApiServiceProvider.get());
    return instance;
  }

  private DropPointManager injectDropPointManager(DropPointManager instance) {
    DropPointManager_MembersInjector.injectMDropPointApi(instance, provideDropPointInterceptorApiServiceProvider.get());
    return instance;
  }

  private CreditCardsManager injectCreditCardsManager(CreditCardsManager instance) {
    // CreditCardsManager gets the PaymentApi exposed by provideSessionPaymentApi, plus the shared
    // Context.
    CreditCardsManager_MembersInjector.injectPaymentApi(instance, provideSessionPaymentApiProvider.get());
    CreditCardsManager_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private FacebookLoginManager injectFacebookLoginManager(FacebookLoginManager instance) {
    FacebookLoginManager_MembersInjector.injectMFacebookApi(instance, provideFacebookApiServiceProvider.get());
    return instance;
  }

  private MemberManager injectMemberManager(MemberManager instance) {
    MemberManager_MembersInjector.injectMemberApi(instance, provideMemberApiServiceProvider.get());
    return instance;
  }

  private OrdersManager injectOrdersManager(OrdersManager instance) {
    OrdersManager_MembersInjector.injectMMyAccountApi(instance, provideMyAccountApiServiceProvider.get());
    return instance;
  }

  private ProductManager injectProductManager(ProductManager instance) {
    ProductManager_MembersInjector.injectMProductApi(instance, provideProductApiServiceProvider.get());
    ProductManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    // The filters validator is created fresh for each injected ProductManager, over the shared
    // Context.
    ProductManager_MembersInjector.injectFiltersValidator(instance, productFiltersValidator());
    return instance;
  }

  private ProductDetailManager injectProductDetailManager(ProductDetailManager instance) {
    ProductDetailManager_MembersInjector.injectMProductApi(instance, provideProductApiServiceProvider.get());
    return instance;
  }

  private ChatProviderManager injectChatProviderManager(ChatProviderManager instance) {
    ChatProviderManager_MembersInjector.injectChatProviderApi(instance, provideChatProviderApiServiceProvider.get());
    return instance;
  }

  private AddressInfoTypesManager injectAddressInfoTypesManager(AddressInfoTypesManager instance) {
    AddressInfoTypesManager_MembersInjector.injectMAddressInfoTypesApi(instance, provideStreetTypesApiProvider.get());
    return instance;
  }

  private BasketMarketplaceManager injectBasketMarketplaceManager(
      BasketMarketplaceManager instance) {
    // basketRequestsManager() builds a new instance here rather than reading a cached one, so each
    // injected BasketMarketplaceManager gets its own requests manager.
    BasketMarketplaceManager_MembersInjector.injectMBasketRequestsManager(instance, basketRequestsManager());
    BasketMarketplaceManager_MembersInjector.injectMBasketStatusManager(instance, providesBasketStatusManagerProvider.get());
    BasketMarketplaceManager_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private BasketStatusManager injectBasketStatusManager(BasketStatusManager instance) {
    // The counter is the cached BasketCounter, also returned by providesBasketCounter.
    BasketStatusManager_MembersInjector.injectMBasketCounter(instance, basketCounterProvider.get());
    return instance;
  }

  private TrackerManager injectTrackerManager(TrackerManager instance) {
    TrackerManager_MembersInjector.injectMPackageInfo(instance, providePackageInfoProvider.get());
    // Each injected TrackerManager receives its own TrackerConfigurationProvider, built as in
    // provideTrackerConfigurationProvider.
    TrackerManager_MembersInjector.injectConfigurationProvider(instance, provideTrackerConfigurationProvider());
    return instance;
  }

  private NotificationsManager injectNotificationsManager(NotificationsManager instance) {
    NotificationsManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NotificationsManager_MembersInjector.injectMNotificationsApi(instance, provideNotificationsApiServiceProvider.get());
    // NotificationsManager collects four shared singletons: Context, NotificationsApi, A4S and
    // NotificationManagerCompat.
    NotificationsManager_MembersInjector.injectMA4S(instance, provideA4SProvider.get());
    NotificationsManager_MembersInjector.injectMNotifManager(instance, provideNotificationManagerCompatProvider.get());
    return instance;
  }

  private CEPDataManager injectCEPDataManager(CEPDataManager instance) {
    CEPDataManager_MembersInjector.injectMCepDataApi(instance, providesCEPDataApiProvider.get());
    return instance;
  }

  private SuggestionsManager injectSuggestionsManager(SuggestionsManager instance) {
    // SuggestionsApi comes from the raw Retrofit, the only consumer of that instance.
    SuggestionsManager_MembersInjector.injectMSuggestionsApi(instance, providesSuggestionsApiProvider.get());
    return instance;
  }

  private FitAnalyticsManager injectFitAnalyticsManager(FitAnalyticsManager instance) {
    // RecommenderApi is on the JSON-API Retrofit, unlike the Gson APIs injected elsewhere.
    FitAnalyticsManager_MembersInjector.injectRecommenderApi(instance, provideRecommenderApiProvider.get());
    FitAnalyticsManager_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private ShowcaseManager injectShowcaseManager(ShowcaseManager instance) {
    ShowcaseManager_MembersInjector.injectShowcaseApi(instance, providesShowcaseApiProvider.get());
    return instance;
  }

  private FirebaseDataSource firebaseDataSource() {
    // Builds a new data source on each call. The remote config is obtained through a static call,
    // so no module instance is involved.
    return new FirebaseDataSource(FirebaseModule_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory.provideFirebaseRemoteConfig$app_brazilLiveRelease());
  }

  private FirebaseRepository firebaseRepository() {
    // Each call builds a new repository over a new data source, so callers of
    // provideFirebaseRepositoryContract never share an instance.
    return new FirebaseRepository(firebaseDataSource());
  }

  private PreferenceProvider preferenceProvider() {
    // A new wrapper each call over the one cached SharedPreferences.
    return new PreferenceProvider(provideSharedPreferencesProvider.get());
  }

  private EnvironmentProvider environmentProvider() {
    // A new provider per call over the shared Context. It feeds TrackerConfigurationProvider.
    return new EnvironmentProvider(provideContextProvider.get());
  }

  private ProductFiltersValidator productFiltersValidator() {
    return new ProductFiltersValidator(provideContextProvider.get());
  }

  private BasketRequestsManager basketRequestsManager() {
    // Passes the component into the constructor and then fills its fields. A new instance is
    // returned on every call.
    return injectBasketRequestsManager(BasketRequestsManager_Factory.newInstance(this));
  }

  /**
   * Collects the modules before construction. Only appModule has no default; the rest are created
   * with their no-argument constructors if never set.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private AppMemoryModule appMemoryModule;

    private JsonApiModule jsonApiModule;

    private PresentationModule presentationModule;

    private HelpModule helpModule;

    private ValidationModule validationModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at once with a NullPointerException from checkNotNull. Calling a setter
      // twice keeps the last module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder appMemoryModule(AppMemoryModule appMemoryModule) {
      this.appMemoryModule = Preconditions.checkNotNull(appMemoryModule);
      return this;
    }

    public Builder jsonApiModule(JsonApiModule jsonApiModule) {
      this.jsonApiModule = Preconditions.checkNotNull(jsonApiModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder helpModule(HelpModule helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder validationModule(ValidationModule validationModule) {
      this.validationModule = Preconditions.checkNotNull(validationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder environmentModule(EnvironmentModule environmentModule) {
      // Null is still rejected, but the module is not stored, and build never reads anything from
      // it.
      Preconditions.checkNotNull(environmentModule);
      return this;
    }

    public AppComponent build() {
      // Throws an IllegalStateException naming AppModule if appModule was never set, before any
      // default module is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each missing module is replaced by a new default instance, so for example a Builder with
      // only appModule set still yields a full graph.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (appMemoryModule == null) {
        this.appMemoryModule = new AppMemoryModule();
      }
      if (jsonApiModule == null) {
        this.jsonApiModule = new JsonApiModule();
      }
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (helpModule == null) {
        this.helpModule = new HelpModule();
      }
      if (validationModule == null) {
        this.validationModule = new ValidationModule();
      }
      // Every argument is non-null at this point. The constructor then runs both wiring passes,
      // but no module method has run yet.
      return new DaggerAppComponent(appModule, netModule, appMemoryModule, jsonApiModule, presentationModule, helpModule, validationModule);
    }
  }
}
