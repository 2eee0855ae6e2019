/*
 * Wires the app's dependency graph for Hilt. Builder gathers twenty modules and hands them to
 * AppComponentImpl, which owns 146 DoubleCheck-cached providers for application-wide objects plus
 * many factory methods that rebuild repositories, mappers and use cases on every call. Nested
 * components for services, retained activities, view models, activities and fragments each keep a
 * reference to it and pull shared objects from its provider fields. In each scope a
 * SwitchingProvider maps an integer id to one construction case. Each child component is opened
 * through a builder whose build() rejects a missing required argument.
 */
package xu;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import okhttp3.OkHttpClient;

import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsania.core.model.enums.BusinessType;
import com.norsania.data.mapper.member.MemberMapper;
import com.norsania.domain.models.product.list.TermType;
import com.norsania.local.database.room.NorsaniaRoomDataBase;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.app.NorsaniaFCMHandler;
import com.norsania.norsania.initializers.ClarityInitializer;
import com.norsania.norsania.initializers.SalesforceSolbeLixInitializer;
import com.norsania.norsania.initializers.TrackingInitializer;
import com.norsania.norsania.ui.InvitePopupFragment;
import com.norsania.norsania.ui.applink.AppLinkEntryPointActivity;
import com.norsania.norsania.ui.basket.BasketFragment;
import com.norsania.norsania.ui.campaign.expired.ExpiredCampaignFragment;
import com.norsania.norsania.ui.campaign.home.CampaignHomeFragment;
import com.norsania.norsania.ui.campaign.preview.PreviewCampaignFragment;
import com.norsania.norsania.ui.catalog.categories.ProductsCategoriesFragment;
import com.norsania.norsania.ui.catalog.subcategories.ProductsSubCategoriesFragment;
import com.norsania.norsania.ui.checkout.fragments.checkout.CheckoutFragment;
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams;
import com.norsania.norsania.ui.checkout.fragments.ftb.step1.FTBStep1Fragment;
import com.norsania.norsania.ui.checkout.fragments.ftb.step2.FTBStep2Fragment;
import com.norsania.norsania.ui.checkout.fragments.installments.InstallmentListFragment;
import com.norsania.norsania.ui.checkout.fragments.myaddresses.CheckoutAddressesFragment;
import com.norsania.norsania.ui.checkout.fragments.solneno.SolnenoWaitingFragment;
import com.norsania.norsania.ui.checkout.fragments.solneno.uievents.SolnenoPaymentData;
import com.norsania.norsania.ui.checkout.fragments.orderconfirmation.OrderConfirmationFragment;
import com.norsania.norsania.ui.login.associate.AssociateAccountsActivity;
import com.norsania.norsania.ui.login.email.LoginEmailActivity;
import com.norsania.norsania.ui.login.forgot.ForgotPasswordActivity;
import com.norsania.norsania.ui.login.initial.InitialActivity;
import com.norsania.norsania.ui.login.login.LoginHomeActivity;
import com.norsania.norsania.ui.login.onboarding.OnboardingSliderActivity;
import com.norsania.norsania.ui.login.register.RegisterActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.mgm.activity.MGMActivity;
import com.norsania.norsania.ui.mgm.animatedlanding.MGMVoucherStatusFragment;
import com.norsania.norsania.ui.mgm.invitations.MGMInvitationsFragment;
import com.norsania.norsania.ui.mgm.landing.MGMLandingFragment;
import com.norsania.norsania.ui.myaccount.cep.list.CEPListFragment;
import com.norsania.norsania.ui.myaccount.cep.search.SeldeZaFragment;
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment;
import com.norsania.norsania.ui.myaccount.editpersonalinfo.EditPersonalInfoFragment;
import com.norsania.norsania.ui.myaccount.favorites.MyGarlaLorFragment;
import com.norsania.norsania.ui.myaccount.legal.LegalFragment;
import com.norsania.norsania.ui.myaccount.main.MyAccountFragment;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment;
import com.norsania.norsania.ui.myaccount.personal.activity.PersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.personal.fragment.PersonalInfoFragment;
import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection;
import com.norsania.norsania.ui.myaccount.premium.PremiumFragment;
import com.norsania.norsania.ui.myaccount.unsuscribe.DeleteAccountActivity;
import com.norsania.norsania.ui.myaccount.vouchers.VoucherListFragment;
import com.norsania.norsania.ui.orders.activity.OrdersActivity;
import com.norsania.norsania.ui.orders.detail.OrderDetailFragment;
import com.norsania.norsania.ui.orders.list.OrderListFragment;
import com.norsania.norsania.ui.orders.refund.detail.OrderRefundDetailFragment;
import com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowFragment;
import com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailFragment;
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaProductListFragment;
import com.norsania.norsania.ui.products.torrotia.search.TorrotiaSearchProductListFragment;
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleProductListCatalogFragment;
import com.norsania.norsania.ui.products.flashsale.detail.FlashsaleProductDetailFragment;
import com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignFragment;
import com.norsania.norsania.ui.sac.activity.HelpSACActivity;
import com.norsania.norsania.ui.sac.category.HelpCategoryFragment;
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData;
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection;
import com.norsania.norsania.ui.sac.detail.HelpDetailFragment;
import com.norsania.norsania.ui.sac.dialog.SACHomeDialog;
import com.norsania.norsania.ui.search.newsearch.SearchfyFragment;
import com.norsania.norsania.ui.search.productsearch.ProductSearchResultsFragment;
import com.norsania.norsania.ui.showcase.home.ShowcaseHomeFragment;
import com.norsania.norsania.ui.sms.SMSValidationFragment;
import com.norsania.norsania.ui.wallet.ledger.journal.WalletJournalFragment;
import com.norsania.norsania.ui.wallet.ledger.returnmoney.WalletReturnMoneyFragment;
import com.norsania.norsania.ui.webview.WebViewFragment;

import app.dao.MemberDao3;

import app.di2.ProvideCacheStore;
import app.di2.ProvideCartRepository;
import app.di2.ProvidePreferences;
import app.di2.ProvideSettingsRepository;
import app.di2.ProvideInterceptor;
import app.di2.ProvideHttpConfig;
import app.di3.CheckoutApiProvider;
import app.di3.CredentialsProvider;
import app.di2.ProvideDispatcher;
import app.di2.FavoritesModule;
import app.di2.CoreModule2;
import app.di3.EndpointsProvider;
import app.di2.ProvideLogger;
import app.di2.ProvideClock;
import app.di2.ProvideBillingRepository;
import app.di2.ProvideAdRequest;
import app.di2.ProvideAdLoader;
import app.di2.ProvideAppConfig;
import app.di3.StockApiProvider;
import app.deeplink.DeepLinkUrlHandler;
import app.initializers.ClarityInjector;
import app.initializers.SalesforceSolbeLixInjector;
import app.initializers.TrackingInjector;

import app.modules.LocalDataSourceModule;
import app.modules.StorageModule;
import app.navigation.args.CampaignArgsReader;
import app.navigation.args.StringResolver;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import api.SettingsApi;
import api.ProfileApi;
import api.VersionApi;


import app.di2.ProvideSessionRepository;
import app.di2.ProvideTrackingClient;
import app.di2.ProvideConfigStore;
import app.di2.ProvideOrderRepository;
import app.di2.ProvideOrderClient;
import app.di2.ProvideCartClient;
import app.di2.ProvideProfileRepository;
import app.di2.ProvideProfileRequest;
import app.di2.ProvideNotificationRepository;
import app.di2.ProvideNotificationClient;
import app.di2.ProvideAnalyticsTracker;
import app.di2.ProvideScheduler;
import app.di2.ProvideMediaRepository;
import app.di2.TrackingModule;
import app.di2.CoreModule;
import app.di2.RepositoryModule;
import app.di2.ProvideChatRepository;
import app.di2.ProvideAppVersion;
import app.di2.ProvideAuthRepository;
import app.di2.ProvideAdjust;
import app.di2.ProvideAdjustTracker;
import app.di2.ProvideDataRepository;
import app.di2.ProvideFeedRepository;
import app.di2.ProvideEventLogger;
import app.di2.ProvideUserRepository;
import app.di2.ProvideCrashReporter;
import app.di2.ProvideCatalogRepository;
import app.di2.ProvideImageLoader;
import app.di2.ProvideContactRepository;
import app.di2.RepositoryModule2;
import app.di2.ProvideCrashLogger;
import app.di2.ProvideOrderStatusRepository;
import app.di2.ProvideRequestFactory;
import app.di2.ProvideFirebaseAnalytics;
import app.di2.ProvideStatsRepository;
import app.di2.ProvideSessionStore;
import app.di2.ProvideAnalyticsBridge;
import app.di2.ProvideLinkResolver;
import app.di2.ProvidePushToken;
import app.di2.ProvideMemberRepository;
import app.di2.ProvideAuthClient;
import app.di2.ProvideAnalyticsEventBus;
import app.di2.ProvideCacheLayer;
import app.di2.ProvideDeviceInfo;
import app.di2.ProvideRemoteConfig;
import app.di2.ProvideNotificationManager;
import app.di2.ProvideMessaging;
import app.di2.ProvideCommentRepository;
import app.di2.ProvideStorage;
import app.di2.ProvideProductRepository;

import app.di3.NetworkModule;
import app.di3.AccountApiProvider;
import app.di3.AddressApiProvider;
import app.di3.BrandApiProvider;
import app.di3.CartApiProvider;
import app.di3.CartItemApiProvider;
import app.di3.CatalogApiProvider;
import app.di3.ContactApiProvider;
import app.di3.CurrencyApiProvider;
import app.di3.DeliveryApiProvider;
import app.di3.FilterApiProvider;
import app.di3.GeoApiProvider;
import app.di3.GiftCardApiProvider;
import app.di3.LanguageApiProvider;
import app.di3.MediaApiProvider;
import app.di3.MessageApiProvider;
import app.di3.NotificationApiProvider;
import app.di3.ProfileApiProvider;
import app.di3.RecommendationApiProvider;
import app.di3.ReturnsApiProvider;
import app.di3.ReviewApiProvider;
import app.di3.SearchApiProvider;
import app.di3.SizeApiProvider;
import app.di3.TaxApiProvider;
import app.di3.UserApiProvider;
import app.di3.VoucherApiProvider;
import app.di3.WalletApiProvider;
import app.di3.WishApiProvider;
import app.di3.WishlistApiProvider;
import app.di3.RetrofitServiceFactory;
import app.di3.SessionTokenProvider;
import app.di3.HttpClientFactory;
import app.di3.RequestConfigProvider;
import app.di3.AuthHeadersProvider;
import app.di3.TokenHeadersProvider;
import app.di3.ClientBuilderProvider;
import app.di3.HttpClientProvider;
import app.di3.CacheClientProvider;
import app.di3.OkHttpClientProvider;
import app.di3.RetrofitClientProvider;
import app.di3.RetryPolicyProvider;
import app.di3.InterceptorsProvider;
import app.di3.CallAdapterProvider;
import app.di3.EnvironmentConfig;
import app.di3.AuthInterceptorProvider;
import app.di3.RequestHeadersProvider;
import app.di3.AuthConfigProvider;
import app.di3.RetryHeadersProvider;
import app.di3.TimeoutHeadersProvider;
import app.di3.ProxyConfigProvider;
import app.di3.NetworkModule2;

/**
 * Holds only static members and private nested types, so the graph is reached solely through
 * builder().build(). What comes back is an AppComponentImpl typed as SingletonC, and every
 * narrower component is opened from that object through its builder methods.
 */
public abstract class NorsaniaComponent {
    /**
     * Returns a new Builder on every call. Builder's constructor is private, so this is the only
     * way to start building the graph, and builders from separate calls share no module instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the twenty modules that AppComponentImpl needs. Only appModule has a setter here,
     * and it is mandatory; every other slot stays null until build() fills it with a new instance
     * from the module's no-argument constructor. build() writes those defaults back into these
     * fields, so a second build() on the same Builder reuses the module objects created by the
     * first call while still producing a separate AppComponentImpl with its own cached providers.
     */
    public static final class Builder {
        /**
         * Field names do not follow the types they hold: configModule is a RemoteDataSourceModule,
         * analyticsModule a FavoritesModule, settingsModule a ClientModule and imageModule an
         * ImageLoaderFactory. When tracing where a provider's object comes from, follow the type,
         * not the field name.
         */
        private app.modules.RemoteDataSourceModule configModule;
        private RetrofitServiceFactory apiServiceModule;
        private CoreModule coreModule;
        private ApplicationContextModule appModule;
        private LocalDataSourceModule storageModule;
        private NetworkModule2 networkModule;
        /**
         * Three different RepositoryModule types live in this Builder: app.di.RepositoryModule
         * here, app.di3.RepositoryModule in remoteDataSourceModule, and the imported app.di2 one
         * in repositoryModule. Because the types differ, passing one in another's constructor
         * position fails to compile instead of silently mixing them up.
         */
        private app.di.RepositoryModule localDataModule;
        private FavoritesModule analyticsModule;
        private app.modules.ClientModule settingsModule;
        private app.imageloader.ImageLoaderFactory imageModule;
        private HttpClientFactory httpClientModule;
        private EnvironmentConfig retrofitBuilderModule;
        private CoreModule2 utilsModule;
        private app.di3.RepositoryModule remoteDataSourceModule;
        private RepositoryModule repositoryModule;
        private RepositoryModule2 dataSourceModule;
        private NetworkModule retrofitModule;
        private app.di.DaoModule daoModule;
        private app.di.DatabaseModule databaseModule;
        private TrackingModule trackingModule;

        /**
         * The argument goes through Preconditions.checkNotNull before it is stored, so a missing
         * module is handled at this call rather than later in build().
         */
        public Builder appModule(ApplicationContextModule appModule) {
            // Returns the same Builder so the call can be chained straight into build().
            this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fills every unset module with a default, checks the one required module, and constructs
         * the component. Construction creates all 146 provider wrappers in AppComponentImpl but
         * none of the objects behind them; those are built lazily on the first get() of each
         * provider. Calling build() twice yields two independent components, each with its own
         * database, HTTP clients and other cached singletons.
         */
        public SingletonC build() {
            if (configModule == null) {
                configModule = new app.modules.RemoteDataSourceModule();
            }
            if (apiServiceModule == null) {
                apiServiceModule = new RetrofitServiceFactory();
            }
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            // When appModule was never set this throws IllegalStateException naming
            // ApplicationContextModule. The throw happens before the later defaults are created,
            // and the three modules defaulted above it stay stored in the Builder's fields after
            // the failure.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (storageModule == null) {
                storageModule = new LocalDataSourceModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule2();
            }
            if (localDataModule == null) {
                localDataModule = new app.di.RepositoryModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new FavoritesModule();
            }
            if (settingsModule == null) {
                settingsModule = new app.modules.ClientModule();
            }
            if (imageModule == null) {
                imageModule = new app.imageloader.ImageLoaderFactory();
            }
            if (httpClientModule == null) {
                httpClientModule = new HttpClientFactory();
            }
            if (retrofitBuilderModule == null) {
                retrofitBuilderModule = new EnvironmentConfig();
            }
            if (utilsModule == null) {
                utilsModule = new CoreModule2();
            }
            if (remoteDataSourceModule == null) {
                remoteDataSourceModule = new app.di3.RepositoryModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            if (dataSourceModule == null) {
                dataSourceModule = new RepositoryModule2();
            }
            if (retrofitModule == null) {
                retrofitModule = new NetworkModule();
            }
            if (daoModule == null) {
                daoModule = new app.di.DaoModule();
            }
            if (databaseModule == null) {
                databaseModule = new app.di.DatabaseModule();
            }
            if (trackingModule == null) {
                trackingModule = new TrackingModule();
            }
            // Arguments follow the AppComponentImpl constructor's parameter order, which is not
            // the order of the fields above or of the fields inside AppComponentImpl. Every module
            // type is distinct, so a misordered argument is a compile error; a new module must be
            // added to the Builder, this call, the constructor and all six initializer signatures.
            return new AppComponentImpl(configModule, apiServiceModule, coreModule, appModule, storageModule,
                    networkModule, localDataModule, analyticsModule, settingsModule, imageModule, httpClientModule,
                    retrofitBuilderModule, utilsModule, remoteDataSourceModule, repositoryModule, dataSourceModule,
                    retrofitModule, daoModule, databaseModule, trackingModule);
        }

        /**
         * Private, so builder() is the only way to create a Builder.
         */
        private Builder() {}
    }

    /**
     * The application-wide component. Fields provider0 to provider145 hold DoubleCheck-wrapped
     * SwitchingProviders, so each of those objects is built at most once per component, on its
     * first get(), and then shared by every caller. The many factory methods below are not cached:
     * each call constructs new objects and shares only what it reads from those provider fields.
     * Child components keep a reference to this object and read both kinds.
     */
    private static final class AppComponentImpl extends SingletonC {
        /**
         * Child components read these fields directly, for example appComponent.provider3 in
         * ServiceComponentImpl, FragmentComponentImpl and the view-model switch, and provider90,
         * provider118 and provider140 in view-model cases. Renumbering an id therefore means
         * updating those readers as well as this class's own cases and initializers.
         */
        Provider provider0;
        Provider provider1;
        Provider provider2;
        Provider provider3;
        Provider provider4;
        Provider provider5;
        Provider provider6;
        Provider provider7;
        Provider provider8;
        Provider provider9;
        Provider provider10;
        Provider provider11;
        Provider provider12;
        Provider provider13;
        Provider provider14;
        Provider provider15;
        Provider provider16;
        Provider provider17;
        Provider provider18;
        Provider provider19;
        Provider provider20;
        Provider provider21;
        Provider provider22;
        Provider provider23;
        Provider provider24;
        Provider provider25;
        Provider provider26;
        Provider provider27;
        Provider provider28;
        Provider provider29;
        Provider provider30;
        Provider provider31;
        Provider provider32;
        Provider provider33;
        Provider provider34;
        Provider provider35;
        Provider provider36;
        Provider provider37;
        Provider provider38;
        Provider provider39;
        Provider provider40;
        Provider provider41;
        Provider provider42;
        Provider provider43;
        Provider provider44;
        Provider provider45;
        Provider provider46;
        Provider provider47;
        Provider provider48;
        Provider provider49;
        Provider provider50;
        Provider provider51;
        Provider provider52;
        Provider provider53;
        Provider provider54;
        Provider provider55;
        Provider provider56;
        Provider provider57;
        Provider provider58;
        Provider provider59;
        Provider provider60;
        Provider provider61;
        Provider provider62;
        Provider provider63;
        Provider provider64;
        Provider provider65;
        Provider provider66;
        Provider provider67;
        Provider provider68;
        Provider provider69;
        Provider provider70;
        Provider provider71;
        Provider provider72;
        Provider provider73;
        Provider provider74;
        Provider provider75;
        Provider provider76;
        Provider provider77;
        Provider provider78;
        Provider provider79;
        Provider provider80;
        Provider provider81;
        Provider provider82;
        Provider provider83;
        Provider provider84;
        Provider provider85;
        Provider provider86;
        Provider provider87;
        Provider provider88;
        Provider provider89;
        Provider provider90;
        Provider provider91;
        Provider provider92;
        Provider provider93;
        Provider provider94;
        Provider provider95;
        Provider provider96;
        Provider provider97;
        Provider provider98;
        Provider provider99;
        Provider provider100;
        Provider provider101;
        Provider provider102;
        Provider provider103;
        Provider provider104;
        Provider provider105;
        Provider provider106;
        Provider provider107;
        Provider provider108;
        Provider provider109;
        Provider provider110;
        Provider provider111;
        Provider provider112;
        Provider provider113;
        Provider provider114;
        Provider provider115;
        Provider provider116;
        Provider provider117;
        Provider provider118;
        Provider provider119;
        Provider provider120;
        Provider provider121;
        Provider provider122;
        Provider provider123;
        Provider provider124;
        Provider provider125;
        Provider provider126;
        Provider provider127;
        Provider provider128;
        Provider provider129;
        Provider provider130;
        Provider provider131;
        Provider provider132;
        Provider provider133;
        Provider provider134;
        Provider provider135;
        Provider provider136;
        Provider provider137;
        Provider provider138;
        Provider provider139;
        Provider provider140;
        Provider provider141;
        Provider provider142;
        Provider provider143;
        Provider provider144;
        Provider provider145;
        /**
         * Second name for this, passed into every SwitchingProvider and child builder so they all
         * call back into the same component instance.
         */
        private final AppComponentImpl appComponent = this;
        /**
         * Final references to the modules handed over by the Builder. The static getters further
         * down give SwitchingProvider access to them, and its cases use them long after
         * construction finishes.
         */
        private final app.imageloader.ImageLoaderFactory imageModule;
        private final ApplicationContextModule appModule;
        private final HttpClientFactory httpClientModule;
        private final NetworkModule2 networkModule;
        private final RepositoryModule repositoryModule;
        private final app.di3.RepositoryModule remoteDataSourceModule;
        private final RetrofitServiceFactory apiServiceModule;
        private final NetworkModule retrofitModule;
        private final CoreModule2 utilsModule;
        private final EnvironmentConfig retrofitBuilderModule;
        private final app.di.RepositoryModule localDataModule;
        private final app.di.DaoModule daoModule;
        private final app.di.DatabaseModule databaseModule;
        private final CoreModule coreModule;
        private final LocalDataSourceModule storageModule;
        private final TrackingModule trackingModule;
        private final RepositoryModule2 dataSourceModule;
        private final app.modules.RemoteDataSourceModule configModule;
        private final FavoritesModule analyticsModule;
        private final app.modules.ClientModule settingsModule;

        /**
         * Stores the modules, then runs the six initializers in order First to Sixth, which
         * together assign all 146 provider fields. A SwitchingProvider reads sibling fields only
         * inside get(), and no get() can run until this constructor has returned, so the relative
         * order of assignments across and inside the initializers does not affect behavior.
         */
        AppComponentImpl(app.modules.RemoteDataSourceModule configModule, RetrofitServiceFactory apiServiceModule, CoreModule coreModule, ApplicationContextModule appModule,
                LocalDataSourceModule storageModule, NetworkModule2 networkModule, app.di.RepositoryModule localDataModule, FavoritesModule analyticsModule,
                app.modules.ClientModule settingsModule, app.imageloader.ImageLoaderFactory imageModule, HttpClientFactory httpClientModule, EnvironmentConfig retrofitBuilderModule,
                CoreModule2 utilsModule, app.di3.RepositoryModule remoteDataSourceModule, RepositoryModule repositoryModule, RepositoryModule2 dataSourceModule,
                NetworkModule retrofitModule, app.di.DaoModule daoModule, app.di.DatabaseModule databaseModule, TrackingModule trackingModule) {
            this.imageModule = imageModule;
            this.appModule = appModule;
            this.httpClientModule = httpClientModule;
            this.networkModule = networkModule;
            this.repositoryModule = repositoryModule;
            this.remoteDataSourceModule = remoteDataSourceModule;
            this.apiServiceModule = apiServiceModule;
            this.retrofitModule = retrofitModule;
            this.utilsModule = utilsModule;
            this.retrofitBuilderModule = retrofitBuilderModule;
            this.localDataModule = localDataModule;
            this.daoModule = daoModule;
            this.databaseModule = databaseModule;
            this.coreModule = coreModule;
            this.storageModule = storageModule;
            this.trackingModule = trackingModule;
            this.dataSourceModule = dataSourceModule;
            this.configModule = configModule;
            this.analyticsModule = analyticsModule;
            this.settingsModule = settingsModule;
            // initializeFirst assigns providers 0 to 24: the interceptors at 1, 2, 8, 10, 12 and
            // 18, the single Room database at 14 with its DAOs at 13, 15 and 22, the shared
            // FieldState at 3, and the main network chain in which 4 reads 5, 5 reads Retrofit 6
            // and 6 reads the HTTP client 7.
            initializeFirst(configModule, apiServiceModule, coreModule, appModule, storageModule, networkModule,
                    localDataModule, analyticsModule, settingsModule, imageModule, httpClientModule,
                    retrofitBuilderModule, utilsModule, remoteDataSourceModule, repositoryModule, dataSourceModule,
                    retrofitModule, daoModule, databaseModule, trackingModule);
            // initializeSecond assigns 25 to 52 except 46, 48 and 49, which initializeThird
            // handles. This block holds Gson at 29, cart and basket storage at 37 to 39, the
            // second Retrofit at 45 and the shared OkHttp builder at 52.
            initializeSecond(configModule, apiServiceModule, coreModule, appModule, storageModule, networkModule,
                    localDataModule, analyticsModule, settingsModule, imageModule, httpClientModule,
                    retrofitBuilderModule, utilsModule, remoteDataSourceModule, repositoryModule, dataSourceModule,
                    retrofitModule, daoModule, databaseModule, trackingModule);
            // initializeThird assigns 46, 48, 49, 53 to 73 and 75. Provider 74 waits until
            // initializeFourth even though 75, which it reads, is assigned here; since fields are
            // only read inside get(), that split changes nothing.
            initializeThird(configModule, apiServiceModule, coreModule, appModule, storageModule, networkModule,
                    localDataModule, analyticsModule, settingsModule, imageModule, httpClientModule,
                    retrofitBuilderModule, utilsModule, remoteDataSourceModule, repositoryModule, dataSourceModule,
                    retrofitModule, daoModule, databaseModule, trackingModule);
            // initializeFourth assigns 74, 76 to 98 and 100, covering the extra Retrofit instances
            // at 78 and 93, the token authenticator at 94 and the favorites chain 96 to 98.
            initializeFourth(configModule, apiServiceModule, coreModule, appModule, storageModule, networkModule,
                    localDataModule, analyticsModule, settingsModule, imageModule, httpClientModule,
                    retrofitBuilderModule, utilsModule, remoteDataSourceModule, repositoryModule, dataSourceModule,
                    retrofitModule, daoModule, databaseModule, trackingModule);
            // initializeFifth assigns 99, 101 to 120, 122, 123, 127 and 128, including the
            // checkout data sources, wallet, vouchers, notifications and the chatbot notifier at
            // 118.
            initializeFifth(configModule, apiServiceModule, coreModule, appModule, storageModule, networkModule,
                    localDataModule, analyticsModule, settingsModule, imageModule, httpClientModule,
                    retrofitBuilderModule, utilsModule, remoteDataSourceModule, repositoryModule, dataSourceModule,
                    retrofitModule, daoModule, databaseModule, trackingModule);
            // initializeSixth runs last and assigns the remaining 21 ids: 121, 124 to 126 and 129
            // to 145. After it returns every field provider0 to provider145 is non-null; a case
            // reading a still-null field would throw NullPointerException, which cannot occur
            // because all six initializers finish inside the constructor.
            initializeSixth(configModule, apiServiceModule, coreModule, appModule, storageModule, networkModule,
                    localDataModule, analyticsModule, settingsModule, imageModule, httpClientModule,
                    retrofitBuilderModule, utilsModule, remoteDataSourceModule, repositoryModule, dataSourceModule,
                    retrofitModule, daoModule, databaseModule, trackingModule);
        }

        /**
         * Each line wraps a SwitchingProvider in DoubleCheck, so the object behind that id is
         * built on the first get() and the same object is returned afterwards. Nothing is
         * constructed while this method runs. Dependencies are listed before their consumers (26
         * before 25, 39 and 38 before 37, 45 and 44 before 43), mirroring the case bodies without
         * being required by them.
         */
        private void initializeSecond(app.modules.RemoteDataSourceModule configModule, RetrofitServiceFactory apiServiceModule, CoreModule coreModule,
                ApplicationContextModule appModule, LocalDataSourceModule storageModule, NetworkModule2 networkModule, app.di.RepositoryModule localDataModule,
                FavoritesModule analyticsModule, app.modules.ClientModule settingsModule, app.imageloader.ImageLoaderFactory imageModule, HttpClientFactory httpClientModule,
                EnvironmentConfig retrofitBuilderModule, CoreModule2 utilsModule, app.di3.RepositoryModule remoteDataSourceModule, RepositoryModule repositoryModule,
                RepositoryModule2 dataSourceModule, NetworkModule retrofitModule, app.di.DaoModule daoModule, app.di.DatabaseModule databaseModule,
                TrackingModule trackingModule) {
            provider26 = DoubleCheck.provider(new SwitchingProvider(appComponent, 26));
            provider25 = DoubleCheck.provider(new SwitchingProvider(appComponent, 25));
            provider28 = DoubleCheck.provider(new SwitchingProvider(appComponent, 28));
            provider27 = DoubleCheck.provider(new SwitchingProvider(appComponent, 27));
            provider29 = DoubleCheck.provider(new SwitchingProvider(appComponent, 29));
            provider31 = DoubleCheck.provider(new SwitchingProvider(appComponent, 31));
            provider30 = DoubleCheck.provider(new SwitchingProvider(appComponent, 30));
            provider32 = DoubleCheck.provider(new SwitchingProvider(appComponent, 32));
            provider34 = DoubleCheck.provider(new SwitchingProvider(appComponent, 34));
            provider33 = DoubleCheck.provider(new SwitchingProvider(appComponent, 33));
            provider35 = DoubleCheck.provider(new SwitchingProvider(appComponent, 35));
            provider36 = DoubleCheck.provider(new SwitchingProvider(appComponent, 36));
            provider39 = DoubleCheck.provider(new SwitchingProvider(appComponent, 39));
            provider38 = DoubleCheck.provider(new SwitchingProvider(appComponent, 38));
            provider37 = DoubleCheck.provider(new SwitchingProvider(appComponent, 37));
            provider41 = DoubleCheck.provider(new SwitchingProvider(appComponent, 41));
            provider40 = DoubleCheck.provider(new SwitchingProvider(appComponent, 40));
            provider42 = DoubleCheck.provider(new SwitchingProvider(appComponent, 42));
            provider45 = DoubleCheck.provider(new SwitchingProvider(appComponent, 45));
            provider44 = DoubleCheck.provider(new SwitchingProvider(appComponent, 44));
            provider43 = DoubleCheck.provider(new SwitchingProvider(appComponent, 43));
            provider47 = DoubleCheck.provider(new SwitchingProvider(appComponent, 47));
            provider51 = DoubleCheck.provider(new SwitchingProvider(appComponent, 51));
            provider50 = DoubleCheck.provider(new SwitchingProvider(appComponent, 50));
            provider52 = DoubleCheck.provider(new SwitchingProvider(appComponent, 52));
        }

        /**
         * Follows the same dependency-first layout: 49 and 48 come before 46 because case 46 reads
         * 47 and 48 and case 48 reads Retrofit 49, and 56 comes before 55 because the Retrofit at
         * 55 takes its converter from 56.
         */
        private void initializeThird(app.modules.RemoteDataSourceModule configModule, RetrofitServiceFactory apiServiceModule, CoreModule coreModule,
                ApplicationContextModule appModule, LocalDataSourceModule storageModule, NetworkModule2 networkModule, app.di.RepositoryModule localDataModule,
                FavoritesModule analyticsModule, app.modules.ClientModule settingsModule, app.imageloader.ImageLoaderFactory imageModule, HttpClientFactory httpClientModule,
                EnvironmentConfig retrofitBuilderModule, CoreModule2 utilsModule, app.di3.RepositoryModule remoteDataSourceModule, RepositoryModule repositoryModule,
                RepositoryModule2 dataSourceModule, NetworkModule retrofitModule, app.di.DaoModule daoModule, app.di.DatabaseModule databaseModule,
                TrackingModule trackingModule) {
            provider49 = DoubleCheck.provider(new SwitchingProvider(appComponent, 49));
            provider48 = DoubleCheck.provider(new SwitchingProvider(appComponent, 48));
            provider46 = DoubleCheck.provider(new SwitchingProvider(appComponent, 46));
            provider56 = DoubleCheck.provider(new SwitchingProvider(appComponent, 56));
            provider55 = DoubleCheck.provider(new SwitchingProvider(appComponent, 55));
            provider54 = DoubleCheck.provider(new SwitchingProvider(appComponent, 54));
            provider53 = DoubleCheck.provider(new SwitchingProvider(appComponent, 53));
            provider58 = DoubleCheck.provider(new SwitchingProvider(appComponent, 58));
            provider57 = DoubleCheck.provider(new SwitchingProvider(appComponent, 57));
            provider60 = DoubleCheck.provider(new SwitchingProvider(appComponent, 60));
            provider59 = DoubleCheck.provider(new SwitchingProvider(appComponent, 59));
            provider62 = DoubleCheck.provider(new SwitchingProvider(appComponent, 62));
            provider61 = DoubleCheck.provider(new SwitchingProvider(appComponent, 61));
            provider64 = DoubleCheck.provider(new SwitchingProvider(appComponent, 64));
            provider65 = DoubleCheck.provider(new SwitchingProvider(appComponent, 65));
            provider63 = DoubleCheck.provider(new SwitchingProvider(appComponent, 63));
            provider66 = DoubleCheck.provider(new SwitchingProvider(appComponent, 66));
            provider68 = DoubleCheck.provider(new SwitchingProvider(appComponent, 68));
            provider67 = DoubleCheck.provider(new SwitchingProvider(appComponent, 67));
            provider70 = DoubleCheck.provider(new SwitchingProvider(appComponent, 70));
            provider69 = DoubleCheck.provider(new SwitchingProvider(appComponent, 69));
            provider72 = DoubleCheck.provider(new SwitchingProvider(appComponent, 72));
            provider71 = DoubleCheck.provider(new SwitchingProvider(appComponent, 71));
            provider73 = DoubleCheck.provider(new SwitchingProvider(appComponent, 73));
            provider75 = DoubleCheck.provider(new SwitchingProvider(appComponent, 75));
        }

        /**
         * Places 94 (the token authenticator over the JWT source at 53) and 95 before 93, the
         * Retrofit that uses both, which then feeds 92 and 91. Provider 90 appears late because
         * its case needs no other provider field directly, only the uncached
         * garlaLorRepositoryImpl().
         */
        private void initializeFourth(app.modules.RemoteDataSourceModule configModule, RetrofitServiceFactory apiServiceModule, CoreModule coreModule,
                ApplicationContextModule appModule, LocalDataSourceModule storageModule, NetworkModule2 networkModule, app.di.RepositoryModule localDataModule,
                FavoritesModule analyticsModule, app.modules.ClientModule settingsModule, app.imageloader.ImageLoaderFactory imageModule, HttpClientFactory httpClientModule,
                EnvironmentConfig retrofitBuilderModule, CoreModule2 utilsModule, app.di3.RepositoryModule remoteDataSourceModule, RepositoryModule repositoryModule,
                RepositoryModule2 dataSourceModule, NetworkModule retrofitModule, app.di.DaoModule daoModule, app.di.DatabaseModule databaseModule,
                TrackingModule trackingModule) {
            provider74 = DoubleCheck.provider(new SwitchingProvider(appComponent, 74));
            provider79 = DoubleCheck.provider(new SwitchingProvider(appComponent, 79));
            provider78 = DoubleCheck.provider(new SwitchingProvider(appComponent, 78));
            provider77 = DoubleCheck.provider(new SwitchingProvider(appComponent, 77));
            provider76 = DoubleCheck.provider(new SwitchingProvider(appComponent, 76));
            provider81 = DoubleCheck.provider(new SwitchingProvider(appComponent, 81));
            provider80 = DoubleCheck.provider(new SwitchingProvider(appComponent, 80));
            provider83 = DoubleCheck.provider(new SwitchingProvider(appComponent, 83));
            provider84 = DoubleCheck.provider(new SwitchingProvider(appComponent, 84));
            provider82 = DoubleCheck.provider(new SwitchingProvider(appComponent, 82));
            provider85 = DoubleCheck.provider(new SwitchingProvider(appComponent, 85));
            provider87 = DoubleCheck.provider(new SwitchingProvider(appComponent, 87));
            provider86 = DoubleCheck.provider(new SwitchingProvider(appComponent, 86));
            provider89 = DoubleCheck.provider(new SwitchingProvider(appComponent, 89));
            provider88 = DoubleCheck.provider(new SwitchingProvider(appComponent, 88));
            provider94 = DoubleCheck.provider(new SwitchingProvider(appComponent, 94));
            provider95 = DoubleCheck.provider(new SwitchingProvider(appComponent, 95));
            provider93 = DoubleCheck.provider(new SwitchingProvider(appComponent, 93));
            provider92 = DoubleCheck.provider(new SwitchingProvider(appComponent, 92));
            provider91 = DoubleCheck.provider(new SwitchingProvider(appComponent, 91));
            provider98 = DoubleCheck.provider(new SwitchingProvider(appComponent, 98));
            provider97 = DoubleCheck.provider(new SwitchingProvider(appComponent, 97));
            provider96 = DoubleCheck.provider(new SwitchingProvider(appComponent, 96));
            provider90 = DoubleCheck.provider(new SwitchingProvider(appComponent, 90));
            provider100 = DoubleCheck.provider(new SwitchingProvider(appComponent, 100));
        }

        /**
         * Sets up the checkout payment path: 105, a Retrofit on the shared builder at 52, before
         * 104 and 103, then 102 and 101, and finally 99, which combines 100, 101 and a new
         * CheckoutFormMapper. 128 and 127 form the cookie-aware client later used by Retrofit 126.
         */
        private void initializeFifth(app.modules.RemoteDataSourceModule configModule, RetrofitServiceFactory apiServiceModule, CoreModule coreModule,
                ApplicationContextModule appModule, LocalDataSourceModule storageModule, NetworkModule2 networkModule, app.di.RepositoryModule localDataModule,
                FavoritesModule analyticsModule, app.modules.ClientModule settingsModule, app.imageloader.ImageLoaderFactory imageModule, HttpClientFactory httpClientModule,
                EnvironmentConfig retrofitBuilderModule, CoreModule2 utilsModule, app.di3.RepositoryModule remoteDataSourceModule, RepositoryModule repositoryModule,
                RepositoryModule2 dataSourceModule, NetworkModule retrofitModule, app.di.DaoModule daoModule, app.di.DatabaseModule databaseModule,
                TrackingModule trackingModule) {
            provider102 = DoubleCheck.provider(new SwitchingProvider(appComponent, 102));
            provider105 = DoubleCheck.provider(new SwitchingProvider(appComponent, 105));
            provider104 = DoubleCheck.provider(new SwitchingProvider(appComponent, 104));
            provider103 = DoubleCheck.provider(new SwitchingProvider(appComponent, 103));
            provider101 = DoubleCheck.provider(new SwitchingProvider(appComponent, 101));
            provider99 = DoubleCheck.provider(new SwitchingProvider(appComponent, 99));
            provider106 = DoubleCheck.provider(new SwitchingProvider(appComponent, 106));
            provider108 = DoubleCheck.provider(new SwitchingProvider(appComponent, 108));
            provider107 = DoubleCheck.provider(new SwitchingProvider(appComponent, 107));
            provider110 = DoubleCheck.provider(new SwitchingProvider(appComponent, 110));
            provider109 = DoubleCheck.provider(new SwitchingProvider(appComponent, 109));
            provider111 = DoubleCheck.provider(new SwitchingProvider(appComponent, 111));
            provider113 = DoubleCheck.provider(new SwitchingProvider(appComponent, 113));
            provider112 = DoubleCheck.provider(new SwitchingProvider(appComponent, 112));
            provider114 = DoubleCheck.provider(new SwitchingProvider(appComponent, 114));
            provider115 = DoubleCheck.provider(new SwitchingProvider(appComponent, 115));
            provider117 = DoubleCheck.provider(new SwitchingProvider(appComponent, 117));
            provider116 = DoubleCheck.provider(new SwitchingProvider(appComponent, 116));
            provider118 = DoubleCheck.provider(new SwitchingProvider(appComponent, 118));
            provider120 = DoubleCheck.provider(new SwitchingProvider(appComponent, 120));
            provider119 = DoubleCheck.provider(new SwitchingProvider(appComponent, 119));
            provider123 = DoubleCheck.provider(new SwitchingProvider(appComponent, 123));
            provider122 = DoubleCheck.provider(new SwitchingProvider(appComponent, 122));
            provider128 = DoubleCheck.provider(new SwitchingProvider(appComponent, 128));
            provider127 = DoubleCheck.provider(new SwitchingProvider(appComponent, 127));
        }

        /**
         * Completes the orders chain: Retrofit 126 over client 127 before 125 and 124, the
         * self-care API at 130 before 129, and 121 after all three of its sources 122, 124 and 129
         * exist.
         */
        private void initializeSixth(app.modules.RemoteDataSourceModule configModule, RetrofitServiceFactory apiServiceModule, CoreModule coreModule,
                ApplicationContextModule appModule, LocalDataSourceModule storageModule, NetworkModule2 networkModule, app.di.RepositoryModule localDataModule,
                FavoritesModule analyticsModule, app.modules.ClientModule settingsModule, app.imageloader.ImageLoaderFactory imageModule, HttpClientFactory httpClientModule,
                EnvironmentConfig retrofitBuilderModule, CoreModule2 utilsModule, app.di3.RepositoryModule remoteDataSourceModule, RepositoryModule repositoryModule,
                RepositoryModule2 dataSourceModule, NetworkModule retrofitModule, app.di.DaoModule daoModule, app.di.DatabaseModule databaseModule,
                TrackingModule trackingModule) {
            provider126 = DoubleCheck.provider(new SwitchingProvider(appComponent, 126));
            provider125 = DoubleCheck.provider(new SwitchingProvider(appComponent, 125));
            provider124 = DoubleCheck.provider(new SwitchingProvider(appComponent, 124));
            provider130 = DoubleCheck.provider(new SwitchingProvider(appComponent, 130));
            provider129 = DoubleCheck.provider(new SwitchingProvider(appComponent, 129));
            provider121 = DoubleCheck.provider(new SwitchingProvider(appComponent, 121));
            provider132 = DoubleCheck.provider(new SwitchingProvider(appComponent, 132));
            provider131 = DoubleCheck.provider(new SwitchingProvider(appComponent, 131));
            provider134 = DoubleCheck.provider(new SwitchingProvider(appComponent, 134));
            provider133 = DoubleCheck.provider(new SwitchingProvider(appComponent, 133));
            provider135 = DoubleCheck.provider(new SwitchingProvider(appComponent, 135));
            provider137 = DoubleCheck.provider(new SwitchingProvider(appComponent, 137));
            provider136 = DoubleCheck.provider(new SwitchingProvider(appComponent, 136));
            provider139 = DoubleCheck.provider(new SwitchingProvider(appComponent, 139));
            provider138 = DoubleCheck.provider(new SwitchingProvider(appComponent, 138));
            provider141 = DoubleCheck.provider(new SwitchingProvider(appComponent, 141));
            provider140 = DoubleCheck.provider(new SwitchingProvider(appComponent, 140));
            provider143 = DoubleCheck.provider(new SwitchingProvider(appComponent, 143));
            provider142 = DoubleCheck.provider(new SwitchingProvider(appComponent, 142));
            provider145 = DoubleCheck.provider(new SwitchingProvider(appComponent, 145));
            provider144 = DoubleCheck.provider(new SwitchingProvider(appComponent, 144));
        }

        /**
         * Fills the initializer's single dependency with a freshly built app.member.MemberCounter.
         */
        private ClarityInitializer injectClarityInitializer(ClarityInitializer initializer) {
            // memberCounter() rebuilds contractApi() and its repository subtree for this single
            // injection, while the member data sources inside that subtree come from the cached
            // providers 4, 20, 23 and 25.
            ClarityInjector.injectClarityDelegate(initializer, memberCounter());
            return initializer;
        }

        /**
         * Sets three fields: a new AppVisibilityObserver, the cached image loader from 0 and the
         * shared FieldState from 3. If nothing requested provider 0 earlier, this call is what
         * builds the image loader and its okHttpClient(). The same FieldState object is also
         * handed to the FCM handler, SalesforceSolbeLixInitializer, salesforceIdentitySync(), the
         * view model at view-model id 57 and ShowcaseHomeFragment.
         */
        private NorsaniaApplication injectNorsaniaApplication2(NorsaniaApplication application) {
            NorsaniaApplication_MembersInjector.injectBackgroundChecker(application, new app.engagement.AppVisibilityObserver());
            NorsaniaApplication_MembersInjector.injectCoilImageLoader(application, (coil3.ImageLoader) provider0.get());
            NorsaniaApplication_MembersInjector.injectAppSession(application, (app.cardform.FieldState) provider3.get());
            return application;
        }

        /**
         * Both values are cached objects, the DeepLinkUrlHandler from coreModule at 36 and the
         * FieldState at 3, so repeated injections hand out the same two instances.
         */
        private SalesforceSolbeLixInitializer injectSalesforceSolbeLixInitializer(
                SalesforceSolbeLixInitializer initializer) {
            SalesforceSolbeLixInjector.injectSalesforceClient(initializer, (DeepLinkUrlHandler) provider36.get());
            SalesforceSolbeLixInjector.injectSalesforceSettings(initializer, (app.cardform.FieldState) provider3.get());
            return initializer;
        }

        /**
         * All six values are built anew per injection. adjustTracker() alone constructs an
         * AdjustInstance, a MemberCounter and a LoadOrdersUseCase, and adobeTargetTracker()
         * constructs another MemberCounter, so one injection runs contractApi() at least twice,
         * and a third time when bridgeAnalyticsTracker() is the first reader of provider 32. The
         * metrics value comes straight from ProvideAnalyticsEventBus with trackingModule.
         */
        private TrackingInitializer injectTrackingInitializer(TrackingInitializer initializer) {
            TrackingInjector.injectAnalytics(initializer, adjustTracker());
            TrackingInjector.injectAttribution(initializer, bridgeAnalyticsTracker());
            TrackingInjector.injectReferrer(initializer, facebookAnalyticsLogger());
            TrackingInjector.injectTagging(initializer, adobeTargetTracker());
            TrackingInjector.injectSession(initializer, salesforceIdentitySync());
            TrackingInjector.injectMetrics(initializer, ProvideAnalyticsEventBus.provide(trackingModule));
            return initializer;
        }

        /**
         * These static getters return the stored module unchanged and let SwitchingProvider cases
         * reach a module through the component they were given; every getter down to
         * getTrackingModule has the same shape.
         */
        static app.modules.RemoteDataSourceModule getConfigModule(AppComponentImpl appComponent) {
            return appComponent.configModule;
        }

        static RetrofitServiceFactory getApiServiceModule(AppComponentImpl appComponent) {
            return appComponent.apiServiceModule;
        }

        static CoreModule getCoreModule(AppComponentImpl appComponent) {
            return appComponent.coreModule;
        }

        static ApplicationContextModule getAppModule(AppComponentImpl appComponent) {
            return appComponent.appModule;
        }

        static NetworkModule2 getNetworkModule(AppComponentImpl appComponent) {
            return appComponent.networkModule;
        }

        static app.di.RepositoryModule getLocalDataModule(AppComponentImpl appComponent) {
            return appComponent.localDataModule;
        }

        static FavoritesModule getAnalyticsModule(AppComponentImpl appComponent) {
            return appComponent.analyticsModule;
        }

        static app.modules.ClientModule getSettingsModule(AppComponentImpl appComponent) {
            return appComponent.settingsModule;
        }

        static app.imageloader.ImageLoaderFactory getImageModule(AppComponentImpl appComponent) {
            return appComponent.imageModule;
        }

        static HttpClientFactory getHttpClientModule(AppComponentImpl appComponent) {
            return appComponent.httpClientModule;
        }

        static EnvironmentConfig getRetrofitBuilderModule(AppComponentImpl appComponent) {
            return appComponent.retrofitBuilderModule;
        }

        static CoreModule2 getUtilsModule(AppComponentImpl appComponent) {
            return appComponent.utilsModule;
        }

        static app.di3.RepositoryModule getRemoteDataSourceModule(AppComponentImpl appComponent) {
            return appComponent.remoteDataSourceModule;
        }

        static NetworkModule getRetrofitModule(AppComponentImpl appComponent) {
            return appComponent.retrofitModule;
        }

        static app.di.DaoModule getDaoModule(AppComponentImpl appComponent) {
            return appComponent.daoModule;
        }

        static app.di.DatabaseModule getDatabaseModule(AppComponentImpl appComponent) {
            return appComponent.databaseModule;
        }

        static TrackingModule getTrackingModule(AppComponentImpl appComponent) {
            return appComponent.trackingModule;
        }

        /**
         * Inside this block dependencies precede consumers, for example 1 and 2 before 0 because
         * the image loader's client uses both, 9 before 8 because the user-agent interceptor reads
         * the builder at 9, and 7, 6, 5 before 4 along the member API chain.
         */
        private void initializeFirst(app.modules.RemoteDataSourceModule configModule, RetrofitServiceFactory apiServiceModule, CoreModule coreModule,
                ApplicationContextModule appModule, LocalDataSourceModule storageModule, NetworkModule2 networkModule, app.di.RepositoryModule localDataModule,
                FavoritesModule analyticsModule, app.modules.ClientModule settingsModule, app.imageloader.ImageLoaderFactory imageModule, HttpClientFactory httpClientModule,
                EnvironmentConfig retrofitBuilderModule, CoreModule2 utilsModule, app.di3.RepositoryModule remoteDataSourceModule, RepositoryModule repositoryModule,
                RepositoryModule2 dataSourceModule, NetworkModule retrofitModule, app.di.DaoModule daoModule, app.di.DatabaseModule databaseModule,
                TrackingModule trackingModule) {
            provider1 = DoubleCheck.provider(new SwitchingProvider(appComponent, 1));
            provider2 = DoubleCheck.provider(new SwitchingProvider(appComponent, 2));
            provider0 = DoubleCheck.provider(new SwitchingProvider(appComponent, 0));
            provider3 = DoubleCheck.provider(new SwitchingProvider(appComponent, 3));
            provider9 = DoubleCheck.provider(new SwitchingProvider(appComponent, 9));
            provider8 = DoubleCheck.provider(new SwitchingProvider(appComponent, 8));
            provider11 = DoubleCheck.provider(new SwitchingProvider(appComponent, 11));
            provider10 = DoubleCheck.provider(new SwitchingProvider(appComponent, 10));
            provider14 = DoubleCheck.provider(new SwitchingProvider(appComponent, 14));
            provider13 = DoubleCheck.provider(new SwitchingProvider(appComponent, 13));
            provider15 = DoubleCheck.provider(new SwitchingProvider(appComponent, 15));
            provider12 = DoubleCheck.provider(new SwitchingProvider(appComponent, 12));
            provider16 = DoubleCheck.provider(new SwitchingProvider(appComponent, 16));
            provider17 = DoubleCheck.provider(new SwitchingProvider(appComponent, 17));
            provider18 = DoubleCheck.provider(new SwitchingProvider(appComponent, 18));
            provider7 = DoubleCheck.provider(new SwitchingProvider(appComponent, 7));
            provider19 = DoubleCheck.provider(new SwitchingProvider(appComponent, 19));
            provider6 = DoubleCheck.provider(new SwitchingProvider(appComponent, 6));
            provider5 = DoubleCheck.provider(new SwitchingProvider(appComponent, 5));
            provider4 = DoubleCheck.provider(new SwitchingProvider(appComponent, 4));
            provider22 = DoubleCheck.provider(new SwitchingProvider(appComponent, 22));
            provider21 = DoubleCheck.provider(new SwitchingProvider(appComponent, 21));
            provider20 = DoubleCheck.provider(new SwitchingProvider(appComponent, 20));
            provider24 = DoubleCheck.provider(new SwitchingProvider(appComponent, 24));
            provider23 = DoubleCheck.provider(new SwitchingProvider(appComponent, 23));
        }

        /**
         * A new push handler per call, built from the application context;
         * ServiceComponentImpl.fcmServices() is the caller, so one handler exists per set it
         * builds.
         */
        push.AdjustPushHandler adjustPushHandler() {
            return new push.AdjustPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }

        /**
         * Session repository over a fresh preferenceStore(). The store is rebuilt on every call,
         * but the preferences DAO inside it is the cached provider 15, so all stores read the same
         * table.
         */
        preferences.UserApi userApi() {
            return localDataModule.provideUserSessionRepository(preferenceStore());
        }

        /**
         * Builds its own AdjustConfiguration. adjustInstance() passes a second, separate
         * AdjustConfiguration alongside this result, so each adjustInstance() call constructs two
         * configurations.
         */
        AdjustThirdPartySharing adjustThirdPartySharing() {
            return app.di2.ProvideThirdPartySharing.provide(trackingModule, new com.norsania.norsania.track.adjust.AdjustConfiguration());
        }

        /**
         * Tracking repository combining userApi(), the cached tracking data source at 30 (tracking
         * API at 31 on Retrofit 6), a new memberTrackingMapper() and the dispatcher from
         * ProvideDispatcher. adobeTargetTracker(), loadOrdersUseCase() and the view-model use
         * cases TrackingUseCase and TrackedFetchUseCase each rebuild it.
         */
        VersionApi versionApi() {
            return repositoryModule.provideTrackingRepository(userApi(), (datasource.TrackingApiDataSource) provider30.get(), memberTrackingMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Each call builds a new AdjustInstance, MemberCounter and LoadOrdersUseCase; the last two
         * rebuild contractApi() and versionApi() respectively, making this one of the heavier
         * factories. injectTrackingInitializer() is its caller.
         */
        analytics.adjust.AdjustTracker adjustTracker() {
            return ProvideAdjustTracker.provide(trackingModule, adjustInstance(), memberCounter(), loadOrdersUseCase());
        }

        /**
         * Feeds the auto-login interceptor at provider 12. Because 12 is cached, this chain, which
         * reaches the credentials DAO at 13 and the preferences DAO at 15 on the database at 14,
         * runs once for that interceptor.
         */
        app.auth.UserProvider userProvider() {
            return ProvideConfigStore.provide(utilsModule, preferencesCartApi());
        }

        /**
         * Combines a new MemberCounter, an EnvVarFetcherJ over a fresh sessionApi(), versionApi()
         * and the dispatcher; each call therefore rebuilds contractApi(), sessionApi() and the
         * tracking repository.
         */
        app.adobe.target.AdobeTargetTracker adobeTargetTracker() {
            return ProvideEventLogger.provide(trackingModule, memberCounter(), envVarFetcherJ(), versionApi(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Wraps basketRepository(), which is rebuilt for every call along with its mapper chain;
         * the preferences, APIs and countdown inside it come from cached providers 37, 43, 46 and
         * 42.
         */
        app.basket.CouponValidator couponValidator() {
            return ProvideProfileRequest.provide(dataSourceModule, basketRepository());
        }

        /**
         * Pairs the cached tracking bundle builder at 32 with a new FirebaseAnalytics. Provider 32
         * holds device info from 11 and the MemberCounter that was created when 32 was first
         * requested, so that counter is shared by every later bridge tracker.
         */
        analytics3.AnalyticsTracker bridgeAnalyticsTracker() {
            return ProvideAnalyticsBridge.provide(trackingModule, (app.tracking4.TrackingBundleBuilder) provider32.get(), firebaseAnalytics());
        }

        /**
         * Voucher repository over the cached voucher source at 109, the order cache at 111 and the
         * checkout preferences at 37, plus a rebuilt checkoutBasketRepository() and a new
         * ShowcaseMapper; settingsApi() calls it on each of its own calls.
         */
        app.basket.VoucherRepository voucherRepository() {
            return ProvideNotificationClient.provide(dataSourceModule, (datasource.VouchersAndPromosDataSource) provider109.get(), (preferences.LocalListStore) provider111.get(), checkoutBasketRepository(),
                    (preferences.CheckoutApi) provider37.get(), new mappers.ShowcaseMapper());
        }

        /**
         * Facebook event logger built from the application context and a fresh
         * appTrackingConfig(); firebaseAnalytics() calls appTrackingConfig() separately, so the
         * two loggers do not share one config object.
         */
        com.facebook.appevents.AppEventsLogger appEventsLogger() {
            return ProvideImageLoader.provide(trackingModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule), appTrackingConfig());
        }

        /**
         * The repository is built from two data sources that are themselves rebuilt here, plus
         * shared storage from provider 38.
         */
        SettingsApi settingsApi() {
            // View-model use cases such as LoadUseCase, GetProfile, LookupUseCase and
            // GetProfileSettings each call this, so every one of them triggers the full rebuild of
            // the voucher and coupon sources.
            return ProvideSessionRepository.provide(repositoryModule, voucherRepository(), couponValidator(), (app.remote.api2.BasketRepository) provider38.get(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Tracking configuration derived from the application context; a new one per call.
         */
        app.analytics2.AppTrackingConfig appTrackingConfig() {
            return ProvideCrashReporter.provide(trackingModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }

        /**
         * Wallet repository over the cached wallet source at 107 (wallet API at 108 on Retrofit
         * 6), a rebuilt contractApi(), the checkout preferences at 37 and four new wallet mappers.
         * The wallet readers, loaders and WalletCheckoutUseCase in the view-model component all
         * start here.
         */
        api.ReviewApi reviewApi() {
            return ProvideOrderRepository.provide(repositoryModule, (app.datasource.WalletApiDatasource) provider107.get(), contractApi(), (preferences.CheckoutApi) provider37.get(),
                    new wallet.mapper.OrderRefundMethodsMapper(), new wallet.mapper.WalletCheckoutMapper(), new wallet.mapper.WalletReturnMoneyMapper(), new wallet.mapper.WalletBalanceMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Member data repository built from credentialsRepository() and preferenceStore(); both
         * wrap cached DAOs (13 and 15), so every result reads the same stored credentials and
         * preferences.
         */
        preferences.CartApi preferencesCartApi() {
            return localDataModule.provideUserDataRepository(credentialsRepository(), preferenceStore());
        }

        /**
         * Account repository over preferencesCartApi(), the cached AuthService at 27, a mapper
         * from utilsModule, the object at 16 read as CookieStorage, and the dispatcher.
         * contractApi() calls it, so most member operations rebuild it too.
         */
        api.AccountApi accountApi() {
            return ProvideUserRepository.provide(repositoryModule, preferencesCartApi(), (app.auth3.AuthService) provider27.get(), utilsModule.provideInfoMapper(),
                    (app.auth.CookieStorage) provider16.get(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Basket repository combining the checkout preferences at 37, the basket source at 43 (on
         * Retrofit 45), the checkout source at 46 (whose two APIs come from Retrofits 45 and 49),
         * the countdown at 42 and a new basketMapper().
         */
        app.basket5.BasketRepository basketRepository() {
            return ProvideRequestFactory.provide(dataSourceModule, (preferences.CheckoutApi) provider37.get(), (app.vtex.api.VtexCartApi) provider43.get(),
                    (app.vtex.api.VtexCheckoutApi) provider46.get(), (countdown.BasketCountDown) provider42.get(), basketMapper());
        }

        /**
         * EnvVarFetcherJ here and EnvVarFetcherE below both wrap a fresh sessionApi(); the cart
         * repository at 33 and the store at 35 inside it are shared.
         */
        app.adobe.EnvVarFetcherJ envVarFetcherJ() {
            return new app.adobe.EnvVarFetcherJ(sessionApi());
        }

        /**
         * Mapper over torrotiaDeliveryDateMapper(), which in turn builds a new dateFormatter();
         * used only by basketRepository().
         */
        app.basket.mapper.BasketMapper basketMapper() {
            return new app.basket.mapper.BasketMapper(torrotiaDeliveryDateMapper());
        }

        app.adobe.EnvVarFetcherE envVarFetcherE() {
            return new app.adobe.EnvVarFetcherE(sessionApi());
        }

        /**
         * Uses basketMapper2(), not basketMapper(). The two come from different routes:
         * basketMapper2() goes through utilsModule with ProvideInterceptor, while basketMapper()
         * calls its constructor directly. It also rebuilds contractApi() for each call.
         */
        app.basket.checkout.BasketRepository checkoutBasketRepository() {
            return ProvideSessionStore.provide(dataSourceModule, (preferences.CheckoutApi) provider37.get(), (app.datasource.BasketDataSource) provider40.get(), contractApi(), basketMapper2(),
                    (countdown.BasketCountDown) provider42.get());
        }

        /**
         * Repository over the JWT source at 53. The token authenticator at 94 reads the same
         * cached source, so both see one JWT API built on Retrofit 55.
         * ActivityComponentImpl.jwtAccess() is its only caller.
         */
        api.PingApi pingApi() {
            return app.di2.ProvideTagRepository.provide(repositoryModule, (app.data.JwtDataSource) provider53.get(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Delegates to utilsModule through ProvideInterceptor with a new dateFormatter().
         */
        app.basket.mapper.BasketMapper2 basketMapper2() {
            return ProvideInterceptor.provide(utilsModule, dateFormatter());
        }

        /**
         * Repository over the cached source at 116 (API at 117 on Retrofit 6) and a new MgmMapper;
         * the view-model use cases KeyedFetchUseCase, FetchAllUseCase, FetchCountUseCase and
         * GetMgmInfoUseCase each rebuild it.
         */
        ProfileApi profileApi() {
            return ProvideProductRepository.provide(repositoryModule, (app.data.MgmApiDataSource) provider116.get(), new mappers.MgmMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Basket domain repository used by most app.basket8 use cases and the activity's basket
         * widgets. Each call rebuilds checkoutBasketRepository() and basketRepository(); the
         * former rebuilds contractApi(), so one basket use case brings a full member repository
         * with it.
         */
        api.CatalogApi catalogApi() {
            return ProvideCatalogRepository.provide(repositoryModule, (preferences.CheckoutApi) provider37.get(), checkoutBasketRepository(), basketRepository(), (countdown.BasketCountDown) provider42.get(),
                    new app.basket.mapper.BasketDomainMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Member address repository joining the remote source at 23 and the local source at 25;
         * both are cached, while the MemberAddressMapper is new each call.
         */
        app.data.DataSource dataSource() {
            return ProvideDataRepository.provide(repositoryModule, (memberaddressremote.MemberAddressApiDataSource) provider23.get(), (app.domain.repository.MemberAddressRepository) provider25.get(), new app.address.mapper.MemberAddressMapper(),
                    ProvideDispatcher.provide(coreModule));
        }

        /**
         * Product repository over the cached source at 69 and two new mappers; productApi()
         * rebuilds it on every call.
         */
        app.torrotia.repository.TorrotiaProductRepository torrotiaProductRepository() {
            return ProvideCacheLayer.provide(dataSourceModule, (datasource.PromoSource) provider69.get(), new app.catalog.mapper.FilterMapper(), new app.catalog.mapper.ProductMapper());
        }

        /**
         * Uses the single Gson from provider 29, the same instance provider 74 receives.
         */
        MemberMapper memberMapper() {
            return new MemberMapper((com.google.gson.Gson) provider29.get());
        }

        /**
         * Creates its own dateFormatter(); basketMapper() and torrotiaOrdersMapper() each call
         * this, so formatters are never shared between those mappers.
         */
        app.torrotia.mapper.TorrotiaDeliveryDateMapper torrotiaDeliveryDateMapper() {
            return new app.torrotia.mapper.TorrotiaDeliveryDateMapper(dateFormatter());
        }

        /**
         * Central member repository and the most reused factory here: memberCounter(), tokenApi(),
         * campaignRepository(), notificationApi(), paymentApi(), reportApi(), checkoutUseCase()
         * and many view-model use cases call it. Each call builds dataSource(), accountApi(),
         * memberMapper() and errorMapper() afresh, while the member API source at 4, the local
         * member store at 20 and the address sources at 23 and 25 stay shared.
         */
        api.ContractApi contractApi() {
            return ProvideMemberRepository.provide(repositoryModule, (app.data.MemberApiDataSource) provider4.get(), (preferences.ShippingApi) provider20.get(), dataSource(), accountApi(),
                    memberMapper(), new app.address.mapper.MemberAddressMapper(), new com.norsania.data.mapper.member.MemberDataRequestMapper(), errorMapper(),
                    ProvideDispatcher.provide(coreModule));
        }

        /**
         * Combines the features repository at 133 and the store at 135 with a rebuilt
         * contractApi(); the view-model CheckoutBusinessTypes calls it.
         */
        api.TokenApi tokenApi() {
            return ProvideCartRepository.provide(repositoryModule, (app.vtex.api.VtexClockApi) provider133.get(), (domain.OrdersFeatureStore) provider135.get(), contractApi(),
                    ProvideDispatcher.provide(coreModule));
        }

        /**
         * Mapper with its own dateFormatter(); versionApi() builds one per call.
         */
        mappers.MemberTrackingMapper memberTrackingMapper() {
            return new mappers.MemberTrackingMapper(dateFormatter());
        }

        /**
         * Receives two formatters: one nested inside torrotiaDeliveryDateMapper() and a second
         * direct dateFormatter(), both new objects.
         */
        app.torrotia.mapper.TorrotiaOrdersMapper torrotiaOrdersMapper() {
            return new app.torrotia.mapper.TorrotiaOrdersMapper(torrotiaDeliveryDateMapper(), dateFormatter());
        }

        /**
         * Built from resourceProvider(), the StorageModule route. That is a different type from
         * resourcesProvider() below, which goes through ProvideStorage; both take the application
         * context.
         */
        app.torrotia.errors.ErrorMapper errorMapper() {
            return new app.torrotia.errors.ErrorMapper(resourceProvider());
        }

        /**
         * Repository over the cached campaign source at 88 (API at 89 on Retrofit 45) and a new
         * campaignMapper().
         */
        app.campaign4.CampaignHomeRepository campaignHomeRepository() {
            return ProvideLinkResolver.provide(dataSourceModule, (datasource.CampaignHomeApiDataSource) provider88.get(), campaignMapper());
        }

        /**
         * Menu repository over the source at 144 (API at 145 on Retrofit 6); the member menu
         * loader in the view-model component rebuilds it.
         */
        api.FeedbackApi feedbackApi() {
            return ProvideBillingRepository.provide(repositoryModule, (app.datasource.MenuDataSource) provider144.get(), new mappers.MenuMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Reads the campaign source at 88 as well as the legacy source at 86. subscriptionApi()
         * calls this and campaignHomeRepository(), so one subscriptionApi() builds two separate
         * CampaignMappers.
         */
        app.campaign4.CampaignRepository campaignRepository() {
            return ProvideAuthClient.provide(dataSourceModule, (datasource.LegacyCampaignApiDataSource) provider86.get(), (datasource.CampaignHomeApiDataSource) provider88.get(), contractApi(),
                    new app.campaign.mapper.PreOpenCampaignMapper(), campaignMapper());
        }

        /**
         * Notification preferences over the cached NotificationManagerCompat at 115 and a fresh
         * preferenceStore().
         */
        preferences.FlagApi flagApi() {
            return localDataModule.provideNotificationRepository((androidx.core.app.NotificationManagerCompat) provider115.get(), preferenceStore());
        }

        /**
         * New mapper and new category mapper per call.
         */
        app.campaign.mapper.CampaignMapper campaignMapper() {
            return new app.campaign.mapper.CampaignMapper(new app.campaign.mapper.CampaignCategoryMapper());
        }

        /**
         * Combines the notifications source at 112, the push state object at 114 from CacheModule,
         * flagApi() and a rebuilt contractApi(). Every notification use case in the view-model
         * component rebuilds this whole set.
         */
        api.NotificationApi notificationApi() {
            return ProvideCommentRepository.provide(repositoryModule, (datasource.NotificationsApiDatasource) provider112.get(), (notifications.PushStateUpdater) provider114.get(), flagApi(), contractApi(),
                    new mappers.NotificationsSettingsMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Joins two campaign repositories, both rebuilt per call; the find and get use cases in
         * the view-model component call it.
         */
        api.SubscriptionApi subscriptionApi() {
            return ProvideProfileRepository.provide(repositoryModule, campaignRepository(), campaignHomeRepository(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Shared starting point for most API clients: the user-agent, request-header and
         * auto-login interceptors (8, 10, 12), the debug interceptors (1, 2), the object at 16
         * read as CookieStorage and the HTTP cache at 17. It is not cached, so providers 7, 45,
         * 55, 93 and 127 each trigger their own call; provider 52 is a separate, cached builder
         * that omits 10 and 12.
         */
        OkHttpClient.Builder okHttpClientBuilder() {
            return ClientBuilderProvider.provideClientBuilder(httpClientModule, (app.network.interceptor.UserAgentInterceptor) provider8.get(), (app.network.interceptor.RequestHeadersInterceptor) provider10.get(),
                    (com.chuckerteam.chucker.api.ChuckerInterceptor) provider1.get(), (okhttp3.logging.HttpLoggingInterceptor) provider2.get(), (app.network.interceptor.AutoLoginInterceptor) provider12.get(),
                    (app.auth.CookieStorage) provider16.get(), (okhttp3.Cache) provider17.get());
        }

        /**
         * Product domain repository from torrotiaProductRepository() and productRepository(), both
         * rebuilt per call; the app.campaign3 and app.data3 use cases call it.
         */
        api.ProductApi productApi() {
            return ProvideNotificationRepository.provide(repositoryModule, torrotiaProductRepository(), productRepository(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Only provider 0, the image loader, calls this, and since 0 is cached the client is built
         * once. It carries the debug interceptors from 1 and 2 only, without the headers, cookies
         * or auto-login added to API clients.
         */
        OkHttpClient okHttpClient() {
            return RetrofitClientProvider.provideDebugClient(httpClientModule, (com.chuckerteam.chucker.api.ChuckerInterceptor) provider1.get(), (okhttp3.logging.HttpLoggingInterceptor) provider2.get());
        }

        /**
         * Payment service over the checkout source at 46 and preferences at 37, with a rebuilt
         * app-level checkoutUseCase(); orderApi() calls this on every call.
         */
        app.checkout4.CheckoutPaymentService checkoutPaymentService() {
            return dataSourceModule.provideCheckoutPaymentService((app.vtex.api.VtexCheckoutApi) provider46.get(), (preferences.CheckoutApi) provider37.get(), checkoutUseCase(),
                    new app.checkout.mapper2.VTEXPaymentRequestMapper());
        }

        /**
         * Order detail mapper from utilsModule with new return and premium mappers, a new
         * dateFormatter() and an image mapper from utilsModule.
         */
        app.mapper.orders.OrderDetailMapper orderDetailMapper() {
            return ProvideAnalyticsTracker.provide(utilsModule, new app.mapper.orders.ReturnMapper(), new mappers.PremiumMapper(), dateFormatter(), utilsModule.provideImageMapper());
        }

        /**
         * Checkout result repository over the cached source at 99, a fresh itemApi() and
         * paymentRepositoryImpl(), and two new mappers.
         */
        app.checkout4.CheckoutRepositoryImpl checkoutRepositoryImpl() {
            return dataSourceModule.provideCheckoutResultRepository((app.datasource.CheckoutDataSource) provider99.get(), itemApi(), paymentRepositoryImpl(), new app.checkout.mapper2.PaymentResponseMapper(), new app.checkout.mapper2.CheckoutRequestMapper());
        }

        /**
         * Order list mapper with its own dateFormatter(); distinct from the
         * orderlist.OrderListMapper built in the view-model component.
         */
        app.mapper.orders.OrderListMapper orderListMapper() {
            return new app.mapper.orders.OrderListMapper(dateFormatter(), new mappers.PremiumMapper());
        }

        /**
         * Checkout preferences over a fresh preferenceStore() and the cached checkout cache at
         * 106.
         */
        preferences.ItemApi itemApi() {
            return localDataModule.provideCheckoutRepository(preferenceStore(), (cache.CheckoutCache) provider106.get());
        }

        /**
         * Return e-ticket mapper with a new line mapper and a new dateFormatter().
         */
        app.mapper.orders.ReturnEticketMapper returnEticketMapper() {
            return new app.mapper.orders.ReturnEticketMapper(new app.mapper.orders.ReturnLineMapper(), dateFormatter());
        }

        /**
         * Entry used when the application is injected; all work happens in
         * injectNorsaniaApplication2().
         */
        @Override
        public void injectNorsaniaApplication(NorsaniaApplication application) {
            injectNorsaniaApplication2(application);
        }

        /** The banner views' entry point (BannerImageEntryPoint): the app's one image-banner source. */
        @Override
        public app.data.BannerDataSource bannerDataSource() {
            // Returns the cached object at 57, which wraps the banner API at 58 built on Retrofit
            // 6; searchApi() reads the same instance.
            return (app.data.BannerDataSource) provider57.get();
        }

        /**
         * Each call rebuilds checkoutRepositoryImpl(), checkoutPaymentService() and itemApi(); the
         * payment service rebuilds checkoutUseCase(), which in turn rebuilds contractApi() and
         * basketRepository(). View-model checkout use cases call this.
         */
        api.OrderApi orderApi() {
            return ProvideContactRepository.provide(repositoryModule, checkoutRepositoryImpl(), checkoutPaymentService(), itemApi(), (preferences.CheckoutApi) provider37.get(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * New mapper with its own product request mapper.
         */
        app.mapper.orders.ReturnRequestMapper returnRequestMapper() {
            return new app.mapper.orders.ReturnRequestMapper(new app.mapper.orders.ProductRequestMapper());
        }

        /**
         * Returns a new builder per call, so each service gets its own component; only the objects
         * reached through this component's provider fields are shared between them.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(appComponent);
        }

        /**
         * Credentials source over the cached DAO at 13, which lives in the database at 14.
         */
        app.remote.api2.CredentialsRepository credentialsRepository() {
            return daoModule.provideCredentialsDataSource((app.dao.CredentialsDao) provider13.get());
        }

        /**
         * New mapper with fresh reason and time-frame mappers.
         */
        app.mapper.orders.ReturnableDataMapper returnableDataMapper() {
            return new app.mapper.orders.ReturnableDataMapper(new app.mapper.orders.ReturnReasonsMapper(), new app.mapper.orders.TimeFrameMapper());
        }

        /**
         * Forwards to injectSalesforceSolbeLixInitializer().
         */
        @Override
        public void injectSalesforceSolbeLix(SalesforceSolbeLixInitializer initializer) {
            injectSalesforceSolbeLixInitializer(initializer);
        }

        /**
         * Formatter used by the mappers in this component, built through ProvideHttpConfig and
         * utilsModule. ViewModelComponentImpl.dateFormatter() instead calls the DateFormatter
         * constructor directly with the same three inputs.
         */
        com.norsania.norsania.ui.common.date.DateFormatter dateFormatter() {
            return ProvideHttpConfig.provide(utilsModule, new com.norsania.norsania.ui.common.date.DateSplitter(), dateParser(), humanFormatter());
        }

        /**
         * Orders repository over the cached service at 131 (API at 132 on Retrofit 6) and a new
         * torrotiaOrdersMapper().
         */
        app.torrotia.repository2.TorrotiaOrdersRepository torrotiaOrdersRepository() {
            return dataSourceModule.provideTorrotiaOrdersRepository((app.torrotia.service.TorrotiaService) provider131.get(), torrotiaOrdersMapper());
        }

        /**
         * Forwards to injectTrackingInitializer().
         */
        @Override
        public void injectTracking(TrackingInitializer initializer) {
            injectTrackingInitializer(initializer);
        }

        /**
         * Parser using the locale from coreModule via ProvideLocale; each humanFormatter()-based
         * formatter gets its own parser.
         */
        com.norsania.norsania.ui.common.date.DateParser dateParser() {
            return new com.norsania.norsania.ui.common.date.DateParser(app.di2.ProvideLocale.provide(coreModule));
        }

        /**
         * Orders repository over the cached source at 121, a fresh preferencesSearchApi() and
         * seven mappers, five of them rebuilt through their own factories; businessApi() rebuilds
         * it per call.
         */
        app.torrotia.repository2.OrderRepository orderRepository() {
            return dataSourceModule.provideOrdersRepository((app.datasource.OrdersDataSource) provider121.get(), preferencesSearchApi(), orderDetailMapper(), returnEticketMapper(), new app.mapper.orders.FeaturesOrderMapper(), orderListMapper(),
                    returnableDataMapper(), returnRequestMapper(), new app.mapper.orders.TrackingHistoryMapper());
        }

        /**
         * Returns an empty set, so Hilt finds no value for its fragment getContext flag and
         * applies its default behavior.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * detailDataSource(), cartDataSource() and searchDataSource() each wrap a fresh
         * addressApi(), which despite its name is the favorites repository from repositoryModule
         * over providers 91 and 96.
         */
        app.search.DetailDataSource detailDataSource() {
            return new app.search.DetailDataSource(addressApi());
        }

        /**
         * Settings preferences over a fresh preferenceStore(); orderRepository() is its caller.
         */
        preferences.SearchApi preferencesSearchApi() {
            return localDataModule.provideSettingsRepository(preferenceStore());
        }

        /**
         * Forwards to injectClarityInitializer().
         */
        @Override
        public void injectClarity(ClarityInitializer initializer) {
            injectClarityInitializer(initializer);
        }

        /**
         * Address-and-shipping repository. Each call rebuilds basketShippingRepository() and
         * shippingAddressUpdater(), the latter also rebuilding checkoutUseCase() and
         * formAddressRepository(), while the local address source at 25 and preferences at 37 stay
         * shared.
         */
        address.StockRepository stockRepository() {
            return ProvideAuthRepository.provide(repositoryModule, basketShippingRepository(), shippingAddressUpdater(), (app.domain.repository.MemberAddressRepository) provider25.get(), (preferences.CheckoutApi) provider37.get(),
                    new app.address.mapper.MemberAddressMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Combines orderRepository() and torrotiaOrdersRepository(); every order use case in the
         * view-model component rebuilds both.
         */
        api.BusinessApi businessApi() {
            return repositoryModule.provideFrontCommonRepository(orderRepository(), torrotiaOrdersRepository(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * New builder per call; each retained component it produces has its own cached lifecycle.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(appComponent);
        }

        /**
         * Repository over the cart repository at 33 (legacy basket API at 34) and the store at 35;
         * several env-var fetchers and use cases rebuild it.
         */
        api.SessionApi sessionApi() {
            return ProvideOrderStatusRepository.provide(repositoryModule, (app.repository.CartRepository) provider33.get(), (store.VisibilityStore) provider35.get(),
                    ProvideDispatcher.provide(coreModule));
        }

        /**
         * App-level checkout use case. Three different types named CheckoutUseCase exist in this
         * class's family: this one, app.checkout6.CheckoutUseCase and app.usecase.CheckoutUseCase
         * in the view-model component.
         */
        app.payment.repository.CheckoutUseCase checkoutUseCase() {
            return ProvideTrackingClient.provide(dataSourceModule, preferencesProductApi(), contractApi(), (preferences.CheckoutApi) provider37.get(), basketRepository(), (app.vtex.api.VtexCheckoutApi) provider46.get(),
                    new app.checkout.mapper.VtexPaymentMapper());
        }

        /**
         * Wraps a fresh appEventsLogger(), which itself builds a new tracking config.
         */
        analytics2.FacebookAnalyticsLogger facebookAnalyticsLogger() {
            return ProvideCrashLogger.provide(trackingModule, appEventsLogger());
        }

        /**
         * Payment repository over the cached source at 61, a fresh preferencesProductApi(), a
         * rebuilt checkoutBasketRepository() and a logger from utilsModule.
         */
        app.payment.repository.PaymentRepositoryImpl paymentRepositoryImpl() {
            return ProvideOrderClient.provide(dataSourceModule, (paymentdata.PaymentDataSource) provider61.get(), preferencesProductApi(), checkoutBasketRepository(), ProvideLogger.provide(utilsModule));
        }

        /**
         * Favorites repository over the remote favorites source at 91 and the local one at 96,
         * plus a new FavoriteBrandMapper.
         */
        api.AddressApi addressApi() {
            return repositoryModule.provideFavoritesRepository((app.data.FavoritesDataSource) provider91.get(), (preferences.ListApi) provider96.get(),
                    new mappers.FavoriteBrandMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Payment promotions repository over the source at 67, whose API at 68 is built on
         * Retrofit 45.
         */
        app.payment.repository.PaymentRepository paymentRepository() {
            return ProvideCartClient.provide(dataSourceModule, (payment.api.PaymentService) provider67.get(), preferencesProductApi(), new app.checkout.mapper.PaymentPromotionsMapper());
        }

        /**
         * Tracker over the event bus; only garlaLorRepositoryImpl() uses it. A different
         * app.tracking3.AnalyticsTracker is built in the view-model component.
         */
        analytics.AnalyticsTracker analyticsTracker() {
            return new analytics.AnalyticsTracker(ProvideAnalyticsEventBus.provide(trackingModule));
        }

        /**
         * Payment preferences over the cached sources at 63, 66 and 38 plus a fresh
         * preferenceStore(); several payment factories call it independently.
         */
        preferences.ProductApi preferencesProductApi() {
            return localDataModule.providePaymentsRepository((app.payment.PaymentRepository) provider63.get(), (store.MapStoreContract) provider66.get(),
                    (app.remote.api2.BasketRepository) provider38.get(), preferenceStore());
        }

        /**
         * Its only caller here is case 90, which caches the result, so inside the favorites
         * repository this object is built once; it rebuilds addressApi() three times through its
         * data sources and once more through none, using envVarFetcherE() and analyticsTracker().
         */
        favorites.GarlaLorRepositoryImpl garlaLorRepositoryImpl() {
            return new favorites.GarlaLorRepositoryImpl(cartDataSource(), searchDataSource(), detailDataSource(), envVarFetcherE(), analyticsTracker());
        }

        /**
         * Payments domain repository. One call builds preferencesProductApi() four times: inside
         * paymentRepositoryImpl(), inside checkoutUseCase(), inside paymentRepository() and once
         * directly. Every payment source and loader in the view-model component repeats this.
         */
        api.ServiceApi serviceApi() {
            return repositoryModule.providePaymentsRepository(paymentRepositoryImpl(), checkoutUseCase(), paymentRepository(), (preferences.CheckoutApi) provider37.get(), preferencesProductApi(),
                    ProvideLogger.provide(utilsModule), ProvideDispatcher.provide(coreModule));
        }

        /**
         * FirebaseAnalytics from the application context and its own appTrackingConfig();
         * bridgeAnalyticsTracker() calls it.
         */
        FirebaseAnalytics firebaseAnalytics() {
            return ProvideFirebaseAnalytics.provide(trackingModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule), appTrackingConfig());
        }

        /**
         * Fresh store over the cached preferences DAO at 15 and a new PreferencesMapper;
         * userApi(), preferencesCartApi(), flagApi(), itemApi(), preferencesSearchApi(),
         * preferencesProductApi() and locationApi() all start from it.
         */
        preferences.PreferenceStore preferenceStore() {
            return daoModule.providePreferencesDataSource((MemberDao3) provider15.get(), new app.data.mapper.PreferencesMapper());
        }

        /**
         * Repository over the cached config at 74 (built from Gson 29, a new UpdatePriorityMapper
         * and remote config 75), with dispatcher and clock from coreModule. The firebase-prefixed
         * sources in the view-model component rebuild it.
         */
        api.CartApi cartApi() {
            return ProvideStatsRepository.provide(repositoryModule, (app.stream.StreamOperators) provider74.get(), ProvideDispatcher.provide(coreModule),
                    ProvideClock.provide(coreModule));
        }

        /**
         * Preferences repository over a fresh preferenceStore(); the usecase5 group and the chat
         * presenter each rebuild it.
         */
        api.LocationApi locationApi() {
            return repositoryModule.providePreferencesRepository(preferenceStore(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Product repository over the cached sources at 71 and 73, a fresh productMapper2() and a
         * new CategoryMapper.
         */
        app.torrotia.repository.ProductRepository productRepository() {
            return dataSourceModule.provideFlashsaleProductRepository((app.promo.contract.PromoSummarySource) provider71.get(), (preferences.OrderApi) provider73.get(), productMapper2(),
                    new app.mapper2.CategoryMapper());
        }

        /**
         * Premium repository over the cached source at 136, which shares the legacy basket API at
         * 34 with the cart repository at 33.
         */
        api.HistoryApi historyApi() {
            return ProvideSettingsRepository.provide(repositoryModule, (app.datasource.PremiumApiDataSource) provider136.get(), new mappers.PremiumMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Both the image mapper and the list mapper come from utilsModule; the size and measure
         * mappers are new.
         */
        app.catalog.mapper.ProductMapper2 productMapper2() {
            return utilsModule.provideProductListMapper(new app.catalog.mapper.SizeMapper(), new app.catalog.mapper.ModelMeasureMapper(), utilsModule.provideImageMapper());
        }

        /**
         * ResourcesProvider through ProvideStorage; many mappers in the view-model component and
         * provider 118 read it.
         */
        resources.ResourcesProvider resourcesProvider() {
            return ProvideStorage.provide(utilsModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }

        /**
         * Form address repository over the cached remote source at 82 and the store at 85, plus a
         * new CepAddressMapper.
         */
        formaddress.FormAddressRepository formAddressRepository() {
            return repositoryModule.provideRemoteLocalRepository((addressremote.AddressRemoteDataSource) provider82.get(), (search.SearchStateStore) provider85.get(), new app.address.mapper.CepAddressMapper(),
                    ProvideDispatcher.provide(coreModule));
        }

        /**
         * Two differently configured retrofit builders. This one adds the converter held in
         * provider 19, while retrofitBuilder() does not.
         */
        retrofit2.Retrofit.Builder retrofitBuilderWithConverter() {
            // Uses a fresh endpoints value from retrofitBuilderModule on each call; provider 6 is
            // its only caller, so the builder is created once for the main Retrofit.
            return RetryPolicyProvider.provideRetrofitBuilder(retrofitModule, EndpointsProvider.provideEndpoints(retrofitBuilderModule), (retrofit2.Converter.Factory) provider19.get());
        }

        /**
         * ResourceProvider through StorageModule; errorMapper(), configApi() and searchApi() use
         * it.
         */
        resources.ResourceProvider resourceProvider() {
            return StorageModule.provideStorage(storageModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }

        retrofit2.Retrofit.Builder retrofitBuilder() {
            // No converter factory is added here; provider 126 pairs this builder with the client
            // from 127.
            return AuthConfigProvider.provideDateRetrofitBuilder(retrofitModule, EndpointsProvider.provideEndpoints(retrofitBuilderModule));
        }

        /**
         * Repository built only from resourceProvider(); memberFrameworkLoader() and the
         * connection status checker call it.
         */
        api.ConfigApi configApi() {
            return ProvideMediaRepository.provide(repositoryModule, resourceProvider());
        }

        /**
         * SMS validation repository over the cached service at 119 and a rebuilt contractApi().
         */
        api.PaymentApi paymentApi() {
            return ProvideFeedRepository.provide(repositoryModule, (datasource.SmsValidationService) provider119.get(), contractApi(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * Wraps a fresh versionApi(); adjustTracker() is its caller.
         */
        app.criteo.LoadOrdersUseCase loadOrdersUseCase() {
            return new app.criteo.LoadOrdersUseCase(versionApi());
        }

        /**
         * Push handler over the application context and the cached chatbot notifier at 118, the
         * same notifier case 34 of the view-model switch passes to its checkout view model.
         */
        push.SalesforceChatbotPushHandler salesforceChatbotPushHandler() {
            return new push.SalesforceChatbotPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (app.engagement.ChatbotNotifier) provider118.get());
        }

        /**
         * Same construction as detailDataSource(): a new wrapper over a fresh addressApi().
         */
        app.search.CartDataSource cartDataSource() {
            return new app.search.CartDataSource(addressApi());
        }

        /**
         * Identity sync bound to the shared FieldState at 3.
         */
        app.solbelix.SalesforceIdentitySync salesforceIdentitySync() {
            return ProvidePushToken.provide(trackingModule, (app.cardform.FieldState) provider3.get());
        }

        /**
         * Fresh counter over a rebuilt contractApi(). It is not cached, so ClarityInitializer,
         * AdjustTracker, provider 32, personalInfoModule's member store and several view models
         * each hold a different counter.
         */
        app.member.MemberCounter memberCounter() {
            return new app.member.MemberCounter(contractApi());
        }

        api.ReportApi reportApi() {
            // Search repository over a rebuilt contractApi() and sessionApi(), the cached search
            // source at 138 and two new mappers.
            return repositoryModule.provideSearchRepository(contractApi(), sessionApi(), (app.datasource.SearchfyDataSource) provider138.get(), new searchmapper.SearchTermMapper(), new searchmapper.SearchfyProductMapper(),
                    ProvideDispatcher.provide(coreModule));
        }

        /**
         * Formatter over humanFormatterResources(), which wraps a new ui.common ResourcesProvider
         * built on the application context.
         */
        com.norsania.norsania.ui.common.date.HumanFormatter humanFormatter() {
            return new com.norsania.norsania.ui.common.date.HumanFormatter(humanFormatterResources());
        }

        app.checkout.shipping.ShippingAddressUpdater shippingAddressUpdater() {
            // Rebuilds checkoutUseCase() and formAddressRepository() per call, and shares the
            // checkout source at 46, preferences at 37 and address source at 25.
            return dataSourceModule.provideShippingAddressUpdater((app.vtex.api.VtexCheckoutApi) provider46.get(), (preferences.CheckoutApi) provider37.get(), checkoutUseCase(), formAddressRepository(),
                    (app.domain.repository.MemberAddressRepository) provider25.get(), new app.address.mapper.SelectedAddressMapper());
        }

        com.norsania.norsania.ui.common.date.HumanFormatterResources humanFormatterResources() {
            // Resources wrapper for humanFormatter() built straight from the application context
            // instead of resourcesProvider().
            return new com.norsania.norsania.ui.common.date.HumanFormatterResources(new com.norsania.norsania.ui.common.ResourcesProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appModule)));
        }

        app.checkout.shipping.BasketShippingRepository basketShippingRepository() {
            // Shipping repository over the cached source at 80 and a rebuilt
            // checkoutBasketRepository().
            return dataSourceModule.provideBasketShippingRepository((app.shipping.datasource.RemoteDataSource) provider80.get(), checkoutBasketRepository());
        }

        api.SearchApi searchApi() {
            // Reads the same cached banner source at 57 that bannerDataSource() returns, plus
            // resourceProvider() and app config from utilsModule.
            return ProvideChatRepository.provide(repositoryModule, (app.data.BannerDataSource) provider57.get(), resourceProvider(), ProvideAppConfig.provide(utilsModule),
                    ProvideDispatcher.provide(coreModule));
        }

        api.SupportApi supportApi() {
            // Showcase repository over the source at 142 (API at 143 on Retrofit 6).
            return repositoryModule.provideShowcaseRepository((datasource.ShowcaseService) provider142.get(), ProvideDispatcher.provide(coreModule));
        }

        app.search.SearchDataSource searchDataSource() {
            return new app.search.SearchDataSource(addressApi());
        }

        images.ImageUriResolver imageUriResolver() {
            // Uses the cached image loader at 0, so resolving an image URI first builds that
            // loader and its client if the application injection has not already done so.
            return utilsModule.provideImageUriResolver(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (coil3.ImageLoader) provider0.get());
        }

        api.ShareApi shareApi() {
            // Repository over the source at 76, with a URL builder and a state holder from
            // utilsModule; provider 79 asks utilsModule for a state holder separately.
            return repositoryModule.provideAlroTraRepository((datasource.SizeBayService) provider76.get(), utilsModule.provideAlroTraUrlBuilder(),
                    utilsModule.provideStateHolder(), ProvideDispatcher.provide(coreModule));
        }

        AdjustInstance adjustInstance() {
            // Adjust instance from the application context, the app version from
            // ProvideAppVersion, a new AdjustConfiguration and adjustThirdPartySharing(), which
            // creates a second configuration.
            return ProvideAdjust.provide(trackingModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule), ProvideAppVersion.provide(trackingModule), new com.norsania.norsania.track.adjust.AdjustConfiguration(),
                    adjustThirdPartySharing());
        }

        api.ContactApi contactApi() {
            // Third-party login repository over the source at 59 (API at 60 on Retrofit 6).
            return repositoryModule.provideThirdPartyAuthRepository((datasource.ThirdPartyAuthDataSource) provider59.get(), new mappers.ThirdPartyMemberMapper(), ProvideDispatcher.provide(coreModule));
        }

        /**
         * One class serves all 146 ids: the id fixed at construction picks one case, and each case
         * reaches other objects only through appComponent. DoubleCheck wraps every instance, so a
         * case body runs at most once per id; if a case's chain ever led back to its own id,
         * DoubleCheck would be entered recursively and fail.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final int id;

            /**
             * Stores the component and the id; nothing is built until get().
             */
            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            /**
             * Handles ids 0 to 99; any other id reaching this switch throws AssertionError
             * carrying the id.
             */
            private Object provideFirstGroup() {
                switch (id) {
                    // Image loader from imageModule, the application context and okHttpClient();
                    // that client exists only inside this provider.
                    case 0:
                        return AppComponentImpl.getImageModule(appComponent).newImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)), appComponent.okHttpClient());
                    // Providers 1 and 2 are the debug and logging interceptors; they are added to
                    // okHttpClient(), okHttpClientBuilder() and the shared builder at 52.
                    case 1:
                        return AppComponentImpl.getNetworkModule(appComponent).provideChuckerInterceptor(
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));
                    case 2:
                        return AppComponentImpl.getNetworkModule(appComponent).provideLoggingInterceptor();
                    // A plain new FieldState. Wrapped in DoubleCheck, it becomes the one instance
                    // given to the application, the FCM handler, the salesforce initializer,
                    // view-model id 57 and ShowcaseHomeFragment.
                    case 3:
                        return new app.cardform.FieldState();
                    // Member API data source over the API at 5; contractApi() reads it on every
                    // call.
                    case 4:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideMemberApiDataSource((app.member.api.MemberApi) appComponent.provider5.get());
                    case 5:
                        return RecommendationApiProvider.provideMemberApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Main Retrofit: the client from 7 and retrofitBuilderWithConverter(). Most
                    // API providers read it (5, 24, 28, 31, 34, 41, 58 and many more); the others
                    // use 45, 49, 55, 78, 93, 105 or 126.
                    case 6:
                        return RequestConfigProvider.buildRetrofit(AppComponentImpl.getRetrofitModule(appComponent),
                                (OkHttpClient) appComponent.provider7.get(), appComponent.retrofitBuilderWithConverter());
                    // Main HTTP client from okHttpClientBuilder(), the response interceptor at 18
                    // and the auto-login interceptor at 12, which the builder has already received
                    // as well.
                    case 7:
                        return HttpClientProvider.provideHttpClient(AppComponentImpl.getHttpClientModule(appComponent), appComponent.okHttpClientBuilder(),
                                (app.network.interceptor.ResponseNormalizingInterceptor) appComponent.provider18.get(), (app.network.interceptor.AutoLoginInterceptor) appComponent.provider12.get());
                    // User-agent interceptor over the builder at 9, which comes from imageModule's
                    // appInfo().
                    case 8:
                        return StockApiProvider.provideUserAgentInterceptor(AppComponentImpl.getNetworkModule(appComponent),
                                (app.useragent.UserAgentBuilder) appComponent.provider9.get());
                    case 9:
                        return AppComponentImpl.getImageModule(appComponent).appInfo();
                    // Header interceptor over the device info at 11; provider 32 reads the same
                    // device info.
                    case 10:
                        return AppComponentImpl.getNetworkModule(appComponent).provideRequestHeadersInterceptor(
                                (app.auth.DeviceInfoProvider) appComponent.provider11.get());
                    case 11:
                        return AppComponentImpl.getUtilsModule(appComponent).provideDeviceInfo(
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));
                    // Auto-login interceptor over fresh endpoints and userProvider(). Since this
                    // is cached, the user provider chain down to the database at 14 is built once
                    // for it.
                    case 12:
                        return AppComponentImpl.getNetworkModule(appComponent).provideAutoLoginInterceptor(
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                appComponent.userProvider());
                    // Credentials DAO. Providers 13, 15, 22, 26, 39, 64, 65 and 98 all open their
                    // DAO on the single database at 14, so the app holds one Room database per
                    // component.
                    case 13:
                        return AppComponentImpl.getDaoModule(appComponent).provideCredentialsDao((NorsaniaRoomDataBase) appComponent.provider14.get());
                    // The Room database from the application context, created on the first DAO
                    // request.
                    case 14:
                        return AppComponentImpl.getDatabaseModule(appComponent).provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));
                    case 15:
                        return AppComponentImpl.getDaoModule(appComponent).providePreferencesDao((NorsaniaRoomDataBase) appComponent.provider14.get());
                    case 16:
                        return ProvideScheduler.provide(AppComponentImpl.getUtilsModule(appComponent));
                    // Read as okhttp3.Cache by okHttpClientBuilder() and provider 52; built from
                    // the Application instance.
                    case 17:
                        return ProvidePreferences.provide(AppComponentImpl.getUtilsModule(appComponent),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getAppModule(appComponent)));
                    case 18:
                        return AppComponentImpl.getNetworkModule(appComponent).provideResponseNormalizingInterceptor();
                    // Converter factory added by retrofitBuilderWithConverter() and by Retrofits
                    // 45 and 93; 49, 55, 78 and 105 use other converters.
                    case 19:
                        return AuthHeadersProvider.provideDeserializerConverterFactory(AppComponentImpl.getRetrofitModule(appComponent));
                    // Chain 20, 21, 22 goes local member repository, data source, DAO;
                    // contractApi() reads 20 as ShippingApi.
                    case 20:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideMemberRepository(
                                (app.remote.api2.MemberRepository) appComponent.provider21.get());
                    case 21:
                        return AppComponentImpl.getDaoModule(appComponent).provideMemberDataSource(
                                (app.dao.MemberDao) appComponent.provider22.get());
                    case 22:
                        return AppComponentImpl.getDaoModule(appComponent).provideMemberDao(
                                (NorsaniaRoomDataBase) appComponent.provider14.get());
                    // Remote address source over the API at 24, which provider 82 also reads, so
                    // both share one API object.
                    case 23:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideMemberAddressDataSource(
                                (app.address.api.MemberAddressApi) appComponent.provider24.get());
                    case 24:
                        return ReviewApiProvider.provideMemberAddressApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Local address source over the DAO at 26; dataSource(), stockRepository() and
                    // shippingAddressUpdater() read it.
                    case 25:
                        return AppComponentImpl.getDaoModule(appComponent).provideMemberAddressDataSource((app.dao.MemberAddressDao) appComponent.provider26.get());
                    case 26:
                        return AppComponentImpl.getDaoModule(appComponent).provideMemberAddressDao((NorsaniaRoomDataBase) appComponent.provider14.get());
                    // Auth service over the API at 28; accountApi() reads it.
                    case 27:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideAuthService((app.auth.api.AuthApi) appComponent.provider28.get());
                    case 28:
                        return ProfileApiProvider.provideAuthApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Single Gson per component, shared by memberMapper() and provider 74.
                    case 29:
                        return AppComponentImpl.getCoreModule(appComponent).provideGson();
                    case 30:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideTrackingApiDataSource((api.TrackingApi) appComponent.provider31.get());
                    case 31:
                        return AppComponentImpl.getApiServiceModule(appComponent).createTrackingApi((retrofit2.Retrofit) appComponent.provider6.get());
                    // Tracking bundle builder over device info 11 and a MemberCounter built at
                    // this moment, which stays inside the cached result.
                    case 32:
                        return ProvideDeviceInfo.provide(AppComponentImpl.getTrackingModule(appComponent),
                                (app.auth.DeviceInfoProvider) appComponent.provider11.get(), appComponent.memberCounter());
                    // Read as CartRepository by sessionApi(); the legacy basket API at 34 is
                    // shared with provider 136.
                    case 33:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideEnvVarRepository((app.api.LegacyBasketApi) appComponent.provider34.get());
                    case 34:
                        return AccountApiProvider.provideLegacyBasketApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 35:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideCartCache();
                    case 36:
                        return AppComponentImpl.getCoreModule(appComponent).provideDeepLinkUrlHandler();
                    // Checkout preferences over the basket source at 38; read as
                    // preferences.CheckoutApi by many repositories and by the countdown at 42.
                    case 37:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideCartRepository(
                                (app.remote.api2.BasketRepository) appComponent.provider38.get());
                    // Basket data source over the DAO at 39; settingsApi() and
                    // preferencesProductApi() also read it directly.
                    case 38:
                        return AppComponentImpl.getDaoModule(appComponent).provideBasketDataSource(
                                (app.dao.BasketRepository) appComponent.provider39.get());
                    case 39:
                        return AppComponentImpl.getDaoModule(appComponent).provideBasketDao(
                                (NorsaniaRoomDataBase) appComponent.provider14.get());
                    // Basket repository over the cart service at 41 and a system clock from
                    // utilsModule.
                    case 40:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideBasketRepository((app.api.BasketApi) appComponent.provider41.get(),
                                AppComponentImpl.getUtilsModule(appComponent).provideSystemClock());
                    case 41:
                        return AppComponentImpl.getApiServiceModule(appComponent).createCartService((retrofit2.Retrofit) appComponent.provider6.get());
                    // Countdown built from the application context and the preferences at 37.
                    case 42:
                        return ProvideCacheStore.provide(AppComponentImpl.getUtilsModule(appComponent),
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)),
                                (preferences.CheckoutApi) appComponent.provider37.get());
                    case 43:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideVtexBasketRepository((app.basket.remote.BasketApi2) appComponent.provider44.get());
                    case 44:
                        return AppComponentImpl.getApiServiceModule(appComponent).createBasketApi2((retrofit2.Retrofit) appComponent.provider45.get());
                    // Second Retrofit, with its own okHttpClientBuilder() call and the converter
                    // at 19; providers 44, 47, 68, 70, 89, 130 and 139 build their APIs on it.
                    case 45:
                        return InterceptorsProvider.provideRetrofit(AppComponentImpl.getRetrofitModule(appComponent),
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                appComponent.okHttpClientBuilder(), (retrofit2.Converter.Factory) appComponent.provider19.get());
                    // Checkout source combining two APIs from two Retrofits: 47 on 45 and 48 on
                    // 49.
                    case 46:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideVtexCheckoutDataSource((app.checkout.remote.VtexCheckoutApi) appComponent.provider47.get(), (app.checkout.remote.VtexPaymentApi) appComponent.provider48.get());
                    case 47:
                        return LanguageApiProvider.provideVtexCheckoutApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider45.get());
                    case 48:
                        return TaxApiProvider.provideVtexPaymentApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider49.get());
                    // The Retrofit at 49 is the only consumer of the auth interceptor at 50 and,
                    // through 50, of the credentials at 51.
                    case 49:
                        // A retrofit instance built on the client from provider 52, not on okHttpClientBuilder().
                        // It is used by 48.
                        return TimeoutHeadersProvider.provideVtexRetrofit(AppComponentImpl.getRetrofitModule(appComponent),
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                (app.network.interceptor.VtexAuthInterceptor) appComponent.provider50.get(), (OkHttpClient.Builder) appComponent.provider52.get(),
                                SessionTokenProvider.provideConverterFactory(AppComponentImpl.getRetrofitModule(appComponent)));
                    case 50:
                        return CheckoutApiProvider.provideVtexAuthInterceptor(AppComponentImpl.getNetworkModule(appComponent),
                                (app.auth.CredentialsConfig) appComponent.provider51.get());
                    case 51:
                        return CredentialsProvider.provideCredentials(AppComponentImpl.getRetrofitBuilderModule(appComponent));
                    // Cached base builder shared as one instance by Retrofits 49, 78 and 105; it
                    // holds the cache, the object at 16, the user-agent and the two debug
                    // interceptors, without the header and auto-login interceptors.
                    case 52:
                        return CacheClientProvider.provideBaseClientBuilder(AppComponentImpl.getHttpClientModule(appComponent),
                                (okhttp3.Cache) appComponent.provider17.get(), (app.auth.CookieStorage) appComponent.provider16.get(),
                                (app.network.interceptor.UserAgentInterceptor) appComponent.provider8.get(), (okhttp3.logging.HttpLoggingInterceptor) appComponent.provider2.get(),
                                (com.chuckerteam.chucker.api.ChuckerInterceptor) appComponent.provider1.get());
                    // JWT source over the API at 54; the token authenticator at 94 and pingApi()
                    // both read it.
                    case 53:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideJwtRepository((app.api.JwtApi) appComponent.provider54.get());
                    case 54:
                        return BrandApiProvider.provideJwtApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider55.get());
                    // JWT Retrofit on a fresh okHttpClientBuilder() with the converter at 56. It
                    // does not pass through 93 or 94, which lets the authenticator at 94 build its
                    // JWT chain without re-entering itself.
                    case 55:
                        return AuthInterceptorProvider.provideClientRetrofit(AppComponentImpl.getRetrofitModule(appComponent),
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                appComponent.okHttpClientBuilder(), (retrofit2.Converter.Factory) appComponent.provider56.get());
                    case 56:
                        return TokenHeadersProvider.provideLenientConverterFactory(AppComponentImpl.getRetrofitModule(appComponent));
                    // Banner source over the API at 58 on Retrofit 6.
                    case 57:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideBannerDataSource(
                                (app.api.BannerApi) appComponent.provider58.get());
                    case 58:
                        return AddressApiProvider.provideBannerApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 59:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideThirdPartyAuthDataSource((auth.ThirdPartyAuthApi) appComponent.provider60.get());
                    case 60:
                        return UserApiProvider.provideThirdPartyAuthApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 61:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).providePaymentRepository((app.checkout.remote.PaymentsApi) appComponent.provider62.get());
                    case 62:
                        return CurrencyApiProvider.providePaymentsApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Payment data source combining two DAOs at 64 and 65, both on the database at
                    // 14.
                    case 63:
                        return AppComponentImpl.getDaoModule(appComponent).providePaymentDataSource(
                                (payment.AgreementDao) appComponent.provider64.get(), (payment.InstallmentDao) appComponent.provider65.get());
                    case 64:
                        return AppComponentImpl.getDaoModule(appComponent).providePaymentAgreementsDao(
                                (NorsaniaRoomDataBase) appComponent.provider14.get());
                    case 65:
                        return AppComponentImpl.getDaoModule(appComponent).providePaymentInstallmentsDao(
                                (NorsaniaRoomDataBase) appComponent.provider14.get());
                    case 66:
                        return AppComponentImpl.getLocalDataModule(appComponent).providePaymentCache();
                    case 67:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).providePaymentDataSource((app.checkout.remote.PaymentPromotionsApi) appComponent.provider68.get());
                    case 68:
                        return SizeApiProvider.providePaymentPromotionsApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider45.get());
                    // Read as PromoSource; its API at 70 is built on Retrofit 45, while provider
                    // 132 builds the same API type on Retrofit 6.
                    case 69:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideCatalogDataSource((app.remote.api.TorrotiaApi) appComponent.provider70.get());
                    case 70:
                        return FilterApiProvider.provideRawTorrotiaApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider45.get());
                    // Read as PromoSummarySource by productRepository(); its API at 72 is on
                    // Retrofit 6.
                    case 71:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideCatalogRepository((app.remote.api.CatalogApi) appComponent.provider72.get());
                    case 72:
                        return SearchApiProvider.provideCatalogApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 73:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideMemberCache();
                    // Config object from configModule, Gson 29, a new UpdatePriorityMapper and the
                    // remote config at 75; read as StreamOperators by cartApi().
                    case 74:
                        return app.modules.ConfigModule.provideMainConfig(AppComponentImpl.getConfigModule(appComponent),
                                (com.google.gson.Gson) appComponent.provider29.get(), new app.update.UpdatePriorityMapper(),
                                (com.google.firebase.remoteconfig.FirebaseRemoteConfig) appComponent.provider75.get());
                    // Remote config instance from coreModule.
                    case 75:
                        return ProvideRemoteConfig.provide(AppComponentImpl.getCoreModule(appComponent));
                    case 76:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideAlroTraRepository(
                                (api.AlroTraApi) appComponent.provider77.get());
                    case 77:
                        return AppComponentImpl.getApiServiceModule(appComponent).createAlroTraApi((retrofit2.Retrofit) appComponent.provider78.get());
                    // Retrofit on the shared builder at 52, a fresh converter from
                    // SessionTokenProvider and the tenant header interceptor at 79.
                    case 78:
                        return RetryHeadersProvider.provideAlroTraRetrofit(AppComponentImpl.getRetrofitModule(appComponent),
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                (OkHttpClient.Builder) appComponent.provider52.get(),
                                SessionTokenProvider.provideConverterFactory(AppComponentImpl.getRetrofitModule(appComponent)),
                                (app.network.interceptor.TenantHeadersInterceptor) appComponent.provider79.get());
                    // Tenant header interceptor over a state holder taken from utilsModule at
                    // creation time.
                    case 79:
                        return AppComponentImpl.getNetworkModule(appComponent).provideTenantHeadersInterceptor(AppComponentImpl.getUtilsModule(appComponent).provideStateHolder());
                    case 80:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideShippingAddressRepository((app.shipping.api.ShippingAddressApi) appComponent.provider81.get());
                    case 81:
                        return AppComponentImpl.getApiServiceModule(appComponent).createShippingAddressApi((retrofit2.Retrofit) appComponent.provider6.get());
                    // Address repository over three APIs: 24 (shared with 23), 83 and 84; read as
                    // AddressRemoteDataSource by formAddressRepository().
                    case 82:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideMemberAddressRepository((app.address.api.MemberAddressApi) appComponent.provider24.get(), (app.selector.api.SelectorApi) appComponent.provider83.get(),
                                (app.cep.api.CepDataApi) appComponent.provider84.get());
                    case 83:
                        return AppComponentImpl.getApiServiceModule(appComponent).createSelectorApi((retrofit2.Retrofit) appComponent.provider6.get());
                    case 84:
                        return AppComponentImpl.getApiServiceModule(appComponent).createCepDataApi((retrofit2.Retrofit) appComponent.provider6.get());
                    // Read as SearchStateStore by formAddressRepository().
                    case 85:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideWishlistCache();
                    case 86:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideLegacyCampaignApiDataSource((app.api.LegacyCampaignApi) appComponent.provider87.get());
                    case 87:
                        return AppComponentImpl.getApiServiceModule(appComponent).createLegacyCampaignApi((retrofit2.Retrofit) appComponent.provider6.get());
                    case 88:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideCampaignDataSource((app.api.CampaignApi) appComponent.provider89.get());
                    case 89:
                        return AppComponentImpl.getApiServiceModule(appComponent).createCampaignApi((retrofit2.Retrofit) appComponent.provider45.get());
                    // Favorites repository from analyticsModule and garlaLorRepositoryImpl(); read
                    // as GarlaLorRepository by view-model case 9, which therefore shares one
                    // instance across campaign screens.
                    case 90:
                        return ProvideAdRequest.provide(AppComponentImpl.getAnalyticsModule(appComponent), appComponent.garlaLorRepositoryImpl());
                    case 91:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideFavoritesRepository(
                                (app.api.FavoritesApi) appComponent.provider92.get());
                    case 92:
                        return WishlistApiProvider.provideFavoritesApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider93.get());
                    // Authenticated Retrofit: fresh okHttpClientBuilder(), converter 19,
                    // authenticator 94 and authorization interceptor 95; only the favorites API at
                    // 92 uses it.
                    case 93:
                        return CallAdapterProvider.provideAuthenticatedRetrofit(AppComponentImpl.getRetrofitModule(appComponent),
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                appComponent.okHttpClientBuilder(), (retrofit2.Converter.Factory) appComponent.provider19.get(),
                                (auth.TokenAuthenticator) appComponent.provider94.get(), (app.network.interceptor.AuthorizationInterceptor) appComponent.provider95.get());
                    // Token authenticator over the JWT source at 53.
                    case 94:
                        return AppComponentImpl.getNetworkModule(appComponent).provideTokenAuthenticator(
                                (app.data.JwtDataSource) appComponent.provider53.get());
                    case 95:
                        return AppComponentImpl.getNetworkModule(appComponent).provideAuthorizationInterceptor();
                    // Local favorites chain 96, 97, 98; 98 is read as AddressDao although it comes
                    // from provideGarlaLorDao.
                    case 96:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideFavoriteRepository(
                                (app.remote.api2.GarlaLorRepository) appComponent.provider97.get());
                    case 97:
                        return AppComponentImpl.getDaoModule(appComponent).provideGarlaLorDataSource(
                                (app.dao.AddressDao) appComponent.provider98.get());
                    case 98:
                        return AppComponentImpl.getDaoModule(appComponent).provideGarlaLorDao(
                                (NorsaniaRoomDataBase) appComponent.provider14.get());
                    // Checkout source over the API at 100, the repository at 101 and a new
                    // CheckoutFormMapper.
                    case 99:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideCheckoutDataSource((app.checkout.remote.CheckoutApi) appComponent.provider100.get(), (app.datasource.CheckoutApiDataSource) appComponent.provider101.get(),
                                new app.checkout7.CheckoutFormMapper());
                    // Reached only for ids 0 to 99 without a case; no such id is assigned by the
                    // initializers.
                    default:
                        throw new AssertionError(id);
                }
            }

            /**
             * Handles ids 100 to 199; ids 146 to 199 have no case and throw AssertionError.
             */
            private Object provideSecondGroup() {
                switch (id) {
                    case 100:
                        return DeliveryApiProvider.provideCheckoutApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Combines two sources read as CheckoutApiDataSource: 102, built with a new
                    // AdyenMapper and no API, and 103 over the API at 104.
                    case 101:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideCheckoutRepository((app.datasource.CheckoutApiDataSource) appComponent.provider102.get(), (app.datasource.CheckoutApiDataSource) appComponent.provider103.get());
                    case 102:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideAdyenDataSource(new checkout.adyen.AdyenMapper());
                    case 103:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideMalgaRepository((api.MalgaApi) appComponent.provider104.get(), new checkout.malga.MalgaRequestMapper());
                    case 104:
                        return AppComponentImpl.getApiServiceModule(appComponent).createMalgaApi((retrofit2.Retrofit) appComponent.provider105.get());
                    // Retrofit on the shared builder at 52 with a fresh converter from
                    // SessionTokenProvider; used only by the API at 104.
                    case 105:
                        return RequestHeadersProvider.provideBuilderRetrofit(AppComponentImpl.getRetrofitModule(appComponent),
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                (OkHttpClient.Builder) appComponent.provider52.get(),
                                SessionTokenProvider.provideConverterFactory(AppComponentImpl.getRetrofitModule(appComponent)));
                    case 106:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideCheckoutCache();
                    // Wallet source over the API at 108 on Retrofit 6.
                    case 107:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideWalletRepository((app.api.WalletApi) appComponent.provider108.get());
                    case 108:
                        return AppComponentImpl.getApiServiceModule(appComponent).createWalletApi((retrofit2.Retrofit) appComponent.provider6.get());
                    case 109:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideVouchersRepository(
                                (api.VouchersAndPromosApi) appComponent.provider110.get());
                    case 110:
                        return VoucherApiProvider.provideVoucherApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Read as LocalListStore by voucherRepository().
                    case 111:
                        return AppComponentImpl.getLocalDataModule(appComponent).provideOrderCache();
                    // The only case that calls a data-source constructor directly with an API,
                    // here the API at 113.
                    case 112:
                        return new datasource.NotificationsApiDatasource(
                                (app.api.NotificationsApi) appComponent.provider113.get());
                    case 113:
                        return WishApiProvider.provideNotificationsApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Read as PushStateUpdater by notificationApi().
                    case 114:
                        return app.modules.CacheModule.provideCache(AppComponentImpl.getSettingsModule(appComponent));
                    // Shared by flagApi() and the notifier at 118.
                    case 115:
                        return ProvideNotificationManager.provide(AppComponentImpl.getCoreModule(appComponent),
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));
                    case 116:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideSponsorRepository((app.api.SponsorApi) appComponent.provider117.get());
                    case 117:
                        return AppComponentImpl.getApiServiceModule(appComponent).createSponsorApi((retrofit2.Retrofit) appComponent.provider6.get());
                    // Chatbot notifier from the application context, resourcesProvider() and the
                    // notification manager at 115.
                    case 118:
                        return ProvideMessaging.provide(AppComponentImpl.getCoreModule(appComponent),
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)), appComponent.resourcesProvider(),
                                (androidx.core.app.NotificationManagerCompat) appComponent.provider115.get());
                    case 119:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideSmsValidationService(
                                (api.SmsValidationApi) appComponent.provider120.get());
                    case 120:
                        return MessageApiProvider.provideSmsValidationApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Orders source combining front-common data at 122, returns at 124 and
                    // self-care at 129; each stands on a different Retrofit (6, 126 and 45).
                    case 121:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideOrdersRepository((app.orders3.OrdersFrontCommonService) appComponent.provider122.get(), (app.orders3.OrderReturnRepository) appComponent.provider124.get(),
                                (app.orders3.OrdersSelfCareService) appComponent.provider129.get());
                    case 122:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideFrontCommonDataSource((api.OrdersFrontApi) appComponent.provider123.get());
                    case 123:
                        return MediaApiProvider.provideOrdersFrontApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 124:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideSelfCareDataSource((app.orders.OrdersApi) appComponent.provider125.get());
                    // API on Retrofit 126, the only API using that client.
                    case 125:
                        return ContactApiProvider.provideOrdersApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider126.get());
                    // Retrofit over the cookie-aware client at 127 and retrofitBuilder(), which
                    // adds no converter.
                    case 126:
                        return ProxyConfigProvider.buildRetrofitWithClient(AppComponentImpl.getRetrofitModule(appComponent),
                                (OkHttpClient) appComponent.provider127.get(), appComponent.retrofitBuilder());
                    // Client from a fresh okHttpClientBuilder(), the cookie interceptor at 128 and
                    // the auto-login interceptor at 12, which the builder also received.
                    case 127:
                        return OkHttpClientProvider.provideOkHttpClient(AppComponentImpl.getHttpClientModule(appComponent), appComponent.okHttpClientBuilder(),
                                (app.network.interceptor.CookieInterceptor) appComponent.provider128.get(), (app.network.interceptor.AutoLoginInterceptor) appComponent.provider12.get());
                    // Cookie interceptor over fresh endpoints and the object at 16.
                    case 128:
                        return AppComponentImpl.getNetworkModule(appComponent).provideCookieInterceptor(
                                EndpointsProvider.provideEndpoints(AppComponentImpl.getRetrofitBuilderModule(appComponent)),
                                (app.auth.CookieStorage) appComponent.provider16.get());
                    case 129:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideGatewayDataSource((api.OrdersSelfCareApi) appComponent.provider130.get());
                    case 130:
                        return GiftCardApiProvider.provideOrdersSelfCareApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider45.get());
                    // Second TorrotiaApi instance, this one on Retrofit 6; provider 70's is on 45.
                    case 131:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideTorrotiaRepository((app.remote.api.TorrotiaApi) appComponent.provider132.get());
                    case 132:
                        return NotificationApiProvider.provideTorrotiaApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 133:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideTorrotiaFeaturesRepository((torrotia.TorrotiaFeaturesApi) appComponent.provider134.get());
                    case 134:
                        return AppComponentImpl.getApiServiceModule(appComponent).createTorrotiaFeaturesApi((retrofit2.Retrofit) appComponent.provider6.get());
                    // Read as OrdersFeatureStore by tokenApi().
                    case 135:
                        return app.modules.StoreModule.provideStore(AppComponentImpl.getSettingsModule(appComponent));
                    case 136:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).providePremiumRepository((app.api.PremiumApi) appComponent.provider137.get(), (app.api.LegacyBasketApi) appComponent.provider34.get());
                    case 137:
                        return CatalogApiProvider.providePremiumApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 138:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideSearchfyRepository((app.searchfy.api.SearchfyApi) appComponent.provider139.get());
                    case 139:
                        return CartItemApiProvider.provideSearchfyApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider45.get());
                    // Read as ShowcaseMosaicRepository by view-model case 56.
                    case 140:
                        return ProvideAdLoader.provide(AppComponentImpl.getAnalyticsModule(appComponent),
                                (showcase.ShowcaseMosaicApi) appComponent.provider141.get());
                    case 141:
                        return app.di3.ShowcaseMosaicApiProvider.provideShowcaseMosaicApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 142:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideShowcaseRepository(
                                (api.ShowcaseApi) appComponent.provider143.get());
                    case 143:
                        return ReturnsApiProvider.provideShowcaseApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    case 144:
                        return AppComponentImpl.getRemoteDataSourceModule(appComponent).provideMenuDataSource((app.api.MenuApi) appComponent.provider145.get());
                    case 145:
                        return WalletApiProvider.provideMenuApi(AppComponentImpl.getApiServiceModule(appComponent), (retrofit2.Retrofit) appComponent.provider6.get());
                    // Reached for 146 to 199, which no initializer assigns.
                    default:
                        throw new AssertionError(id);
                }
            }

            // Ids below 100 are built by the first switch, ids 100 to 199 by the second.
            @Override
            public Object get() {
                // Integer division truncates toward zero, so id 127 gives group 1 and case 127,
                // while id -5 gives group 0 and fails in the first switch's default; only 200 and
                // above, or -100 and below, fail here.
                int group = id / 100;
                if (group != 0) {
                    if (group != 1) {
                        throw new AssertionError(id);
                    }
                    return provideSecondGroup();
                }
                return provideFirstGroup();
            }
        }
    }

    /**
     * Service component; NorsaniaFCMHandler is its only injection target.
     */
    private static final class ServiceComponentImpl extends ServiceC {
        private final ServiceComponentImpl serviceComponent = this;
        private final AppComponentImpl appComponent;

        /**
         * Only the parent component is kept.
         */
        ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }

        /**
         * Gives the handler the three push handlers from fcmServices() and the FieldState at 3,
         * the same instance the application received.
         */
        private NorsaniaFCMHandler injectNorsaniaFCMHandler2(NorsaniaFCMHandler handler) {
            NorsaniaFCMHandler_MembersInjector.injectPushDelegates(handler, fcmServices());
            NorsaniaFCMHandler_MembersInjector.injectAppSession(handler, (app.cardform.FieldState) appComponent.provider3.get());
            return handler;
        }

        @Override
        public void injectNorsaniaFCMHandler(NorsaniaFCMHandler handler) {
            injectNorsaniaFCMHandler2(handler);
        }

        /**
         * A new set and three new handlers per call. ImmutableSet keeps insertion order, so
         * iteration visits the Adjust handler, then the chatbot handler, then SfmcPushHandler.
         */
        Set fcmServices() {
            return ImmutableSet.of(appComponent.adjustPushHandler(), appComponent.salesforceChatbotPushHandler(), new push.SfmcPushHandler());
        }
    }

    /**
     * Retained component: holds the retained lifecycle and opens activity components that share
     * this scope.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedC {
        Provider retainedLifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponent = this;
        private final AppComponentImpl appComponent;

        /**
         * Stores the parent and sets up the single lifecycle provider.
         */
        ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // The retained lifecycle is created once per component through this provider and then
            // returned on every call to getActivityRetainedLifecycle().
            retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
        }

        /**
         * New builder per call; each activity component it builds shares this retained component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, activityRetainedComponent);
        }

        /**
         * Returns the single cached lifecycle for this component.
         */
        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (dagger.hilt.android.ActivityRetainedLifecycle) retainedLifecycleProvider.get();
        }

        /**
         * Only id 0 exists in this scope.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                    int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 throws AssertionError; initialize() only ever passes 0.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * View-model component. Its 62 providers are not wrapped in DoubleCheck, so every get() builds
     * a new view model with fresh use cases, while app-wide singletons come from appComponent's
     * provider fields and arguments come from the SavedStateHandle it was built with.
     */
    private static final class ViewModelComponentImpl extends ViewModelC {
        /**
         * Filled in three blocks: 0 to 24, 25 to 49 and 50 to 61.
         */
        Provider provider0;
        Provider provider1;
        Provider provider2;
        Provider provider3;
        Provider provider4;
        Provider provider5;
        Provider provider6;
        Provider provider7;
        Provider provider8;
        Provider provider9;
        Provider provider10;
        Provider provider11;
        Provider provider12;
        Provider provider13;
        Provider provider14;
        Provider provider15;
        Provider provider16;
        Provider provider17;
        Provider provider18;
        Provider provider19;
        Provider provider20;
        Provider provider21;
        Provider provider22;
        Provider provider23;
        Provider provider24;
        Provider provider25;
        Provider provider26;
        Provider provider27;
        Provider provider28;
        Provider provider29;
        Provider provider30;
        Provider provider31;
        Provider provider32;
        Provider provider33;
        Provider provider34;
        Provider provider35;
        Provider provider36;
        Provider provider37;
        Provider provider38;
        Provider provider39;
        Provider provider40;
        Provider provider41;
        Provider provider42;
        Provider provider43;
        Provider provider44;
        Provider provider45;
        Provider provider46;
        Provider provider47;
        Provider provider48;
        Provider provider49;
        Provider provider50;
        Provider provider51;
        Provider provider52;
        Provider provider53;
        Provider provider54;
        Provider provider55;
        Provider provider56;
        Provider provider57;
        Provider provider58;
        Provider provider59;
        Provider provider60;
        Provider provider61;
        private final ViewModelComponentImpl viewModelComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Handle supplied by ViewModelComponentBuilder; every argument reader below reads from it
         * at the moment a view model is constructed.
         */
        private final SavedStateHandle savedStateHandle;
        /**
         * Modules created anew by ViewModelComponentBuilder.build(), so none of their state is
         * shared between view-model components.
         */
        private final app.di4.MapperModule sharedViewModelModule;
        private final app.campaign.SavedStateExtras torrotiaDetailModule;
        private final briteria.BriteRiaProviders productListingModule;
        private final promo.args.ListArgsReader torrotiaListModule;
        private final CampaignArgsReader campaignHomeModule;
        private final app.checkout.di.CheckoutDelegateFactory checkoutModule;
        private final app.personalinfo.PersonalInfoModule personalInfoModule;
        private final app.product.args.SavedStateArgs flashsaleDetailModule;
        private final app.campaign.args.CampaignCategoryArgs flashsaleListModule;
        private final com.norsania.norsania.ui.products.flashsale.catalog.CategoryIdReader flashsaleCatalogModule;
        private final help.detail.HelpDetailReader helpModule;
        private final app.mgm.injection.SavedStateArgsReader mgmModule;
        private final r20.MainModule mainModule;
        private final returns.args.ReturnArgsReader ordersModule;
        private final app.productsearch.SearchTermReader productSearchModule;
        private final analytics.di.TrackingProvider searchModule;
        private final app.category.CategoryPkReader subcategoriesModule;
        private final com.norsania.norsania.ui.showcase.home.ClassificationReader showcaseModule;
        private final app.savedstate.SavedStateReader walletReturnMoneyModule;
        private final app.webview2.WebViewArgsReader webViewModule;

        /**
         * Stores everything, then runs the three initializers; as in the app component, providers
         * read fields only in get(), so ordering among them is free.
         */
        ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                app.campaign.SavedStateExtras torrotiaDetailModule, promo.args.ListArgsReader torrotiaListModule, CampaignArgsReader campaignHomeModule,
                app.checkout.di.CheckoutDelegateFactory checkoutModule, app.di4.MapperModule sharedViewModelModule, app.product.args.SavedStateArgs flashsaleDetailModule,
                com.norsania.norsania.ui.products.flashsale.catalog.CategoryIdReader flashsaleCatalogModule, app.campaign.args.CampaignCategoryArgs flashsaleListModule, app.mgm.injection.SavedStateArgsReader mgmModule, r20.MainModule mainModule,
                app.personalinfo.PersonalInfoModule personalInfoModule, returns.args.ReturnArgsReader ordersModule, app.productsearch.SearchTermReader productSearchModule,
                briteria.BriteRiaProviders productListingModule, app.category.CategoryPkReader subcategoriesModule, help.detail.HelpDetailReader helpModule, analytics.di.TrackingProvider searchModule,
                com.norsania.norsania.ui.showcase.home.ClassificationReader showcaseModule, app.savedstate.SavedStateReader walletReturnMoneyModule, app.webview2.WebViewArgsReader webViewModule,
                SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandle;
            this.sharedViewModelModule = sharedViewModelModule;
            this.torrotiaDetailModule = torrotiaDetailModule;
            this.productListingModule = productListingModule;
            this.torrotiaListModule = torrotiaListModule;
            this.campaignHomeModule = campaignHomeModule;
            this.checkoutModule = checkoutModule;
            this.personalInfoModule = personalInfoModule;
            this.flashsaleDetailModule = flashsaleDetailModule;
            this.flashsaleListModule = flashsaleListModule;
            this.flashsaleCatalogModule = flashsaleCatalogModule;
            this.helpModule = helpModule;
            this.mgmModule = mgmModule;
            this.mainModule = mainModule;
            this.ordersModule = ordersModule;
            this.productSearchModule = productSearchModule;
            this.searchModule = searchModule;
            this.subcategoriesModule = subcategoriesModule;
            this.showcaseModule = showcaseModule;
            this.walletReturnMoneyModule = walletReturnMoneyModule;
            this.webViewModule = webViewModule;
            initializeFirst(torrotiaDetailModule, torrotiaListModule, campaignHomeModule, checkoutModule,
                    sharedViewModelModule, flashsaleDetailModule, flashsaleCatalogModule, flashsaleListModule,
                    mgmModule, mainModule, personalInfoModule, ordersModule, productSearchModule,
                    productListingModule, subcategoriesModule, helpModule, searchModule, showcaseModule,
                    walletReturnMoneyModule, webViewModule, savedStateHandle, viewModelLifecycle);
            initializeSecond(torrotiaDetailModule, torrotiaListModule, campaignHomeModule, checkoutModule,
                    sharedViewModelModule, flashsaleDetailModule, flashsaleCatalogModule, flashsaleListModule,
                    mgmModule, mainModule, personalInfoModule, ordersModule, productSearchModule,
                    productListingModule, subcategoriesModule, helpModule, searchModule, showcaseModule,
                    walletReturnMoneyModule, webViewModule, savedStateHandle, viewModelLifecycle);
            initializeThird(torrotiaDetailModule, torrotiaListModule, campaignHomeModule, checkoutModule,
                    sharedViewModelModule, flashsaleDetailModule, flashsaleCatalogModule, flashsaleListModule,
                    mgmModule, mainModule, personalInfoModule, ordersModule, productSearchModule,
                    productListingModule, subcategoriesModule, helpModule, searchModule, showcaseModule,
                    walletReturnMoneyModule, webViewModule, savedStateHandle, viewModelLifecycle);
        }

        private void initializeFirst(app.campaign.SavedStateExtras torrotiaDetailModule, promo.args.ListArgsReader torrotiaListModule,
                CampaignArgsReader campaignHomeModule, app.checkout.di.CheckoutDelegateFactory checkoutModule, app.di4.MapperModule sharedViewModelModule,
                app.product.args.SavedStateArgs flashsaleDetailModule, com.norsania.norsania.ui.products.flashsale.catalog.CategoryIdReader flashsaleCatalogModule, app.campaign.args.CampaignCategoryArgs flashsaleListModule,
                app.mgm.injection.SavedStateArgsReader mgmModule, r20.MainModule mainModule, app.personalinfo.PersonalInfoModule personalInfoModule, returns.args.ReturnArgsReader ordersModule,
                app.productsearch.SearchTermReader productSearchModule, briteria.BriteRiaProviders productListingModule, app.category.CategoryPkReader subcategoriesModule,
                help.detail.HelpDetailReader helpModule, analytics.di.TrackingProvider searchModule, com.norsania.norsania.ui.showcase.home.ClassificationReader showcaseModule, app.savedstate.SavedStateReader walletReturnMoneyModule,
                app.webview2.WebViewArgsReader webViewModule, SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // Provider ids 0 to 61 must stay aligned with the positions used in the key map
            // returned by getHiltViewModelMap().
            provider0 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 0);
            // Each provider here reads nothing at creation; its switch case runs on every get().
            provider1 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 1);
            provider2 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 2);
            provider3 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 3);
            provider4 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 4);
            provider5 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 5);
            provider6 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 6);
            provider7 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 7);
            provider8 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 8);
            provider9 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 9);
            provider10 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 10);
            provider11 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 11);
            provider12 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 12);
            provider13 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 13);
            provider14 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 14);
            provider15 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 15);
            provider16 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 16);
            provider17 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 17);
            provider18 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 18);
            provider19 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 19);
            provider20 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 20);
            provider21 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 21);
            provider22 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 22);
            provider23 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 23);
            provider24 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 24);
        }

        private void initializeSecond(app.campaign.SavedStateExtras torrotiaDetailModule, promo.args.ListArgsReader torrotiaListModule,
                CampaignArgsReader campaignHomeModule, app.checkout.di.CheckoutDelegateFactory checkoutModule, app.di4.MapperModule sharedViewModelModule,
                app.product.args.SavedStateArgs flashsaleDetailModule, com.norsania.norsania.ui.products.flashsale.catalog.CategoryIdReader flashsaleCatalogModule, app.campaign.args.CampaignCategoryArgs flashsaleListModule,
                app.mgm.injection.SavedStateArgsReader mgmModule, r20.MainModule mainModule, app.personalinfo.PersonalInfoModule personalInfoModule, returns.args.ReturnArgsReader ordersModule,
                app.productsearch.SearchTermReader productSearchModule, briteria.BriteRiaProviders productListingModule, app.category.CategoryPkReader subcategoriesModule,
                help.detail.HelpDetailReader helpModule, analytics.di.TrackingProvider searchModule, com.norsania.norsania.ui.showcase.home.ClassificationReader showcaseModule, app.savedstate.SavedStateReader walletReturnMoneyModule,
                app.webview2.WebViewArgsReader webViewModule, SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // Second block, ids 25 to 49.
            provider25 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 25);
            provider26 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 26);
            provider27 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 27);
            provider28 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 28);
            provider29 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 29);
            provider30 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 30);
            provider31 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 31);
            provider32 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 32);
            provider33 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 33);
            provider34 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 34);
            provider35 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 35);
            provider36 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 36);
            provider37 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 37);
            provider38 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 38);
            provider39 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 39);
            provider40 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 40);
            provider41 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 41);
            provider42 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 42);
            provider43 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 43);
            provider44 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 44);
            provider45 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 45);
            provider46 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 46);
            provider47 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 47);
            provider48 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 48);
            provider49 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 49);
        }

        private void initializeThird(app.campaign.SavedStateExtras torrotiaDetailModule, promo.args.ListArgsReader torrotiaListModule,
                CampaignArgsReader campaignHomeModule, app.checkout.di.CheckoutDelegateFactory checkoutModule, app.di4.MapperModule sharedViewModelModule,
                app.product.args.SavedStateArgs flashsaleDetailModule, com.norsania.norsania.ui.products.flashsale.catalog.CategoryIdReader flashsaleCatalogModule, app.campaign.args.CampaignCategoryArgs flashsaleListModule,
                app.mgm.injection.SavedStateArgsReader mgmModule, r20.MainModule mainModule, app.personalinfo.PersonalInfoModule personalInfoModule, returns.args.ReturnArgsReader ordersModule,
                app.productsearch.SearchTermReader productSearchModule, briteria.BriteRiaProviders productListingModule, app.category.CategoryPkReader subcategoriesModule,
                help.detail.HelpDetailReader helpModule, analytics.di.TrackingProvider searchModule, com.norsania.norsania.ui.showcase.home.ClassificationReader showcaseModule, app.savedstate.SavedStateReader walletReturnMoneyModule,
                app.webview2.WebViewArgsReader webViewModule, SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // Last block, ids 50 to 61, ending with the web view model.
            provider50 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 50);
            provider51 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 51);
            provider52 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 52);
            provider53 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 53);
            provider54 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 54);
            provider55 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 55);
            provider56 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 56);
            provider57 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 57);
            provider58 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 58);
            provider59 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 59);
            provider60 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 60);
            provider61 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 61);
        }

        /**
         * Static access for the switch, which needs the module in case 11.
         */
        static app.checkout.di.CheckoutDelegateFactory getCheckoutModule(ViewModelComponentImpl viewModelComponent) {
            return viewModelComponent.checkoutModule;
        }

        /**
         * Static access for the switch; cases 1, 15, 24, 28, 34, 48, 52, 54 and 56 hand the handle
         * directly to their view models.
         */
        static SavedStateHandle getSavedStateHandle(ViewModelComponentImpl viewModelComponent) {
            return viewModelComponent.savedStateHandle;
        }

        /**
         * Reads the campaign id through torrotiaDetailModule; like every reader here it is called
         * anew for each view model built.
         */
        String torrotiaDetailCampaignId() {
            return torrotiaDetailModule.getCampaignId(savedStateHandle);
        }

        /**
         * New store per call from two address use cases, a reducer, a request builder and
         * addressValidator(); cases 13 and 17 each build their own.
         */
        address.cep.CepStore cepStore() {
            return personalInfoModule.provideCepStore(catalogUseCase(), productUseCase(), new app.address5.AddressFormReducer(), new app.address5.AddressRequestBuilder(), addressValidator());
        }

        app.domain.search.SearchUseCase domainSearchUseCase() {
            // Wraps a freshly rebuilt shareApi().
            return new app.domain.search.SearchUseCase(appComponent.shareApi());
        }

        /**
         * Built through checkoutModule from checkout6CheckoutUseCase(), two payment sources, a CPF
         * validator, two mappers and a loading delegate; paymentMethodDelegate() is its caller.
         */
        app.checkout2.CheckoutController checkoutController() {
            return checkoutModule.createSolnenoDelegate(checkout6CheckoutUseCase(), paymentUpdateSource(), paymentHistorySource(), new core.validation.CpfValidator(), new nupaymapper.CheckoutUiMapper(), new nupaymapper.CheckoutDomainMapper(),
                    checkoutModule.createCheckoutLoadingDelegate());
        }

        /**
         * Use case over a fresh accountApi().
         */
        app.usecase.OrderSyncUseCase orderSyncUseCase() {
            return new app.usecase.OrderSyncUseCase(appComponent.accountApi());
        }

        String torrotiaListCampaignId() {
            return torrotiaListModule.getCampaignId(savedStateHandle);
        }

        /**
         * Flag read from the handle by ordersModule; case 43 receives it.
         */
        boolean ordersIsFromReturnFlow() {
            return ordersModule.isFromReturnFlow(savedStateHandle);
        }

        app.campaign3.FirebaseConfigUseCase firebaseConfigUseCase() {
            return new app.campaign3.FirebaseConfigUseCase(appComponent.cartApi());
        }

        /**
         * Source over a rebuilt serviceApi().
         */
        app.payment.PaymentBalanceSource paymentBalanceSource() {
            return new app.payment.PaymentBalanceSource(appComponent.serviceApi());
        }

        usecase5.RefreshUseCase refreshUseCase() {
            return new usecase5.RefreshUseCase(appComponent.locationApi());
        }

        /**
         * Numeric campaign id read by campaignHomeModule; case 9 passes it.
         */
        long campaignHomeCampaignId() {
            return campaignHomeModule.readCampaignId(savedStateHandle);
        }

        app.usecase.LoadPairUseCase loadPairUseCase() {
            return new app.usecase.LoadPairUseCase(appComponent.contactApi());
        }

        usecase4.KeyedFetchUseCase keyedFetchUseCase() {
            return new usecase4.KeyedFetchUseCase(appComponent.profileApi());
        }

        /**
         * Each basket use case wraps its own catalogApi(), so a view model taking several of them,
         * like case 3, builds catalogApi() several times.
         */
        app.basket8.ObserveBasketItems observeBasketItems() {
            return new app.basket8.ObserveBasketItems(appComponent.catalogApi());
        }

        /**
         * Loader over a rebuilt contractApi() and configApi().
         */
        app.member.MemberFrameworkLoader memberFrameworkLoader() {
            return new app.member.MemberFrameworkLoader(appComponent.contractApi(), appComponent.configApi());
        }

        String torrotiaDetailCampaignName() {
            return torrotiaDetailModule.getCampaignName(savedStateHandle);
        }

        app.usecase.core.CatalogUseCase catalogUseCase() {
            return new app.usecase.core.CatalogUseCase(appComponent.formAddressRepository());
        }

        usecase4.FetchAllUseCase fetchAllUseCase() {
            return new usecase4.FetchAllUseCase(appComponent.profileApi());
        }

        app.basket8.ObserveBasketSummary observeBasketSummary() {
            return new app.basket8.ObserveBasketSummary(appComponent.catalogApi());
        }

        notifications.usecase.SetNotificationPushUseCase setNotificationPushUseCase() {
            return new notifications.usecase.SetNotificationPushUseCase(appComponent.notificationApi());
        }

        String torrotiaListCampaignName() {
            return torrotiaListModule.getCampaignName(savedStateHandle);
        }

        /**
         * Wraps a rebuilt settingsApi(); couponDelegate() uses it.
         */
        usecase.LoadUseCase loadUseCase() {
            return new usecase.LoadUseCase(appComponent.settingsApi());
        }

        product.search.SearchRepositoryLoader searchRepositoryLoader() {
            return new product.search.SearchRepositoryLoader(appComponent.reportApi());
        }

        app.basket8.ObserveBasketVouchers observeBasketVouchers() {
            return new app.basket8.ObserveBasketVouchers(appComponent.catalogApi());
        }

        app.member.MemberUpdater memberUpdater() {
            return new app.member.MemberUpdater(appComponent.contractApi());
        }

        /**
         * Resolved through the static StringResolver helper rather than a method on
         * campaignHomeModule.
         */
        String campaignHomeCampaignName() {
            return StringResolver.resolveString(campaignHomeModule, savedStateHandle);
        }

        app.usecase.LoadDefaultUseCase loadDefaultUseCase() {
            return new app.usecase.LoadDefaultUseCase(appComponent.accountApi());
        }

        app.campaign3.ItemLoader itemLoader() {
            return new app.campaign3.ItemLoader(appComponent.productApi());
        }

        app.basket8.ObserveBasketDelivery observeBasketDelivery() {
            return new app.basket8.ObserveBasketDelivery(appComponent.catalogApi());
        }

        /**
         * Wraps a rebuilt stockRepository(); addressDelegate() and case 10 use it.
         */
        app.domain.usecase.LoadUseCase domainLoadUseCase() {
            return new app.domain.usecase.LoadUseCase(appComponent.stockRepository());
        }

        String ordersCampaignName() {
            return ordersModule.getCampaignName(savedStateHandle);
        }

        app.basket8.RefreshBasket refreshBasket() {
            return new app.basket8.RefreshBasket(appComponent.catalogApi());
        }

        usecase4.FetchCountUseCase fetchCountUseCase() {
            return new usecase4.FetchCountUseCase(appComponent.profileApi());
        }

        bs.PaymentStatusObserver paymentStatusObserver() {
            return new bs.PaymentStatusObserver(appComponent.serviceApi());
        }

        notifications.usecase.SetNotificationsEnabledUseCase setNotificationsEnabledUseCase() {
            return new notifications.usecase.SetNotificationsEnabledUseCase(appComponent.notificationApi());
        }

        /**
         * The usecase2 order group each wraps its own businessApi(), which rebuilds two order
         * repositories.
         */
        usecase2.FetchOrdersPageUseCase fetchOrdersPageUseCase() {
            return new usecase2.FetchOrdersPageUseCase(appComponent.businessApi());
        }

        app.campaign3.CampaignProductsUseCase campaignProductsUseCase() {
            return new app.campaign3.CampaignProductsUseCase(appComponent.productApi());
        }

        /**
         * The wallet readers and loaders each wrap their own app-level wallet repository.
         */
        wallet.usecase.WalletBalanceReader walletBalanceReader() {
            return new wallet.usecase.WalletBalanceReader(appComponent.reviewApi());
        }

        app.payment.PaymentTotalSource paymentTotalSource() {
            return new app.payment.PaymentTotalSource(appComponent.serviceApi());
        }

        String mgmShareCode() {
            return mgmModule.readShareCode(savedStateHandle);
        }

        premium.usecase.CancelPremiumSubscriptionUseCase cancelPremiumSubscriptionUseCase() {
            return new premium.usecase.CancelPremiumSubscriptionUseCase(appComponent.historyApi());
        }

        /**
         * Wraps a rebuilt tokenApi(); case 42 uses it.
         */
        checkout.businesstype.CheckoutBusinessTypes checkoutBusinessTypes() {
            return new checkout.businesstype.CheckoutBusinessTypes(appComponent.tokenApi());
        }

        wallet.usecase.WalletCardsReader walletCardsReader() {
            return new wallet.usecase.WalletCardsReader(appComponent.reviewApi());
        }

        app.payment.PaymentHistorySource paymentHistorySource() {
            return new app.payment.PaymentHistorySource(appComponent.serviceApi());
        }

        /**
         * Share-origin flag read through torrotiaDetailModule; cases 4 and 18 both call it.
         */
        boolean torrotiaDetailIsShareOrigin() {
            return torrotiaDetailModule.isShareOrigin(savedStateHandle);
        }

        /**
         * Card payment delegate from checkoutModule combining a refresher,
         * checkout6CheckoutUseCase(), a mapper, a loading delegate, agreementPaymentDelegate() and
         * newCardPaymentDelegate().
         */
        app.checkout.viewmodel.CardPaymentDelegate cardPaymentDelegate() {
            return checkoutModule.createCardPaymentDelegate(paymentRefresher(), checkout6CheckoutUseCase(), new cardmapper.CardUiMapper(), checkoutModule.createCheckoutLoadingDelegate(), agreementPaymentDelegate(), newCardPaymentDelegate());
        }

        app.usecase.core.ProductUseCase productUseCase() {
            return new app.usecase.core.ProductUseCase(appComponent.formAddressRepository());
        }

        wallet.usecase.WalletTransactionsReader walletTransactionsReader() {
            return new wallet.usecase.WalletTransactionsReader(appComponent.reviewApi());
        }

        app.payment.PaymentDetailsSource paymentDetailsSource() {
            return new app.payment.PaymentDetailsSource(appComponent.serviceApi());
        }

        boolean campaignHomeShareOrigin() {
            return campaignHomeModule.readShareOrigin(savedStateHandle);
        }

        /**
         * Category id for the flash-sale list, read by flashsaleListModule.
         */
        long flashsaleListCategoryId() {
            return flashsaleListModule.getCategoryId(savedStateHandle);
        }

        app.usecase.core.OrdersUseCase ordersUseCase() {
            return new app.usecase.core.OrdersUseCase(appComponent.formAddressRepository());
        }

        usecase2.GetOrderRefundUseCase getOrderRefundUseCase() {
            return new usecase2.GetOrderRefundUseCase(appComponent.businessApi());
        }

        app.checkout6.DeliveryAddressFlowUseCase deliveryAddressFlowUseCase() {
            return new app.checkout6.DeliveryAddressFlowUseCase(appComponent.stockRepository());
        }

        boolean mgmShowHowItWorksTitle() {
            return mgmModule.readShowHowItWorksTitle(savedStateHandle);
        }

        long flashsaleCatalogCategoryId() {
            return flashsaleCatalogModule.getCategoryId(savedStateHandle);
        }

        app.usecase.core.WishlistUseCase wishlistUseCase() {
            return new app.usecase.core.WishlistUseCase(appComponent.formAddressRepository());
        }

        /**
         * mgmGodFatherValue() and mgmGodSonValue() are read separately by mgmModule; cases 31 and
         * 33 pass both.
         */
        int mgmGodFatherValue() {
            return mgmModule.readGodFatherValue(savedStateHandle);
        }

        /**
         * Checkout values read by checkoutModule; case 40 passes order group, id, business type
         * and seller count together.
         */
        String checkoutOrderGroup() {
            return checkoutModule.getOrderGroup(savedStateHandle);
        }

        /**
         * Combines rebuilt paymentApi(), stockRepository() and sessionApi(); case 34 uses it.
         */
        usecase3.AddressConfirmationUseCase addressConfirmationUseCase() {
            return new usecase3.AddressConfirmationUseCase(appComponent.paymentApi(), appComponent.stockRepository(), appComponent.sessionApi());
        }

        long subcategoriesCategoryPk() {
            return subcategoriesModule.getCategoryPk(savedStateHandle);
        }

        domain.usecase.FindByIdAndNameUseCase findByIdAndNameUseCase() {
            return new domain.usecase.FindByIdAndNameUseCase(appComponent.subscriptionApi());
        }

        int mgmGodSonValue() {
            return mgmModule.readGodSonValue(savedStateHandle);
        }

        Long checkoutOrderId() {
            return checkoutModule.getOrderId(savedStateHandle);
        }

        app.usecase.sms.SmsValidationUseCase smsValidationUseCase() {
            return new app.usecase.sms.SmsValidationUseCase(appComponent.paymentApi());
        }

        String torrotiaListCategoryName() {
            return torrotiaListModule.getCategoryName(savedStateHandle);
        }

        domain.usecase.GetByIdUseCase getByIdUseCase() {
            return new domain.usecase.GetByIdUseCase(appComponent.subscriptionApi());
        }

        /**
         * helpDetailData() uses readSecondHelpDetail while providedHelpDetailData() uses
         * readFirstHelpDetail; case 22 takes the former, case 23 the latter.
         */
        HelpDetailData helpDetailData() {
            return helpModule.readSecondHelpDetail(savedStateHandle);
        }

        String ordersOrderId() {
            return ordersModule.getOrderId(savedStateHandle);
        }

        boolean ordersIsShowWaybill() {
            return ordersModule.isShowWaybill(savedStateHandle);
        }

        app.basket8.UpdateBasketItemQuantity updateBasketItemQuantity() {
            return new app.basket8.UpdateBasketItemQuantity(appComponent.catalogApi());
        }

        domain.usecase.GetByTypeAndIdUseCase getByTypeAndIdUseCase() {
            return new domain.usecase.GetByTypeAndIdUseCase(appComponent.subscriptionApi());
        }

        HelpDetailData providedHelpDetailData() {
            return helpModule.readFirstHelpDetail(savedStateHandle);
        }

        /**
         * Different type from the app-level orderListMapper(); case 42 uses this one.
         */
        orderlist.OrderListMapper orderListMapper() {
            return new orderlist.OrderListMapper(new orderlist.OrderStatusTextMapper());
        }

        /**
         * Trackers like this one each receive the event bus from ProvideAnalyticsEventBus with
         * trackingModule.
         */
        app.analytics.ShowcaseAnalytics showcaseAnalytics() {
            return new app.analytics.ShowcaseAnalytics(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        /**
         * Wraps a rebuilt orderApi(); contentSource() and case 38 use it.
         */
        app.payment.CheckoutActions checkoutActions() {
            return new app.payment.CheckoutActions(appComponent.orderApi());
        }

        usecase2.GetOrderUseCase getOrderUseCase() {
            return new usecase2.GetOrderUseCase(appComponent.businessApi());
        }

        /**
         * Help section read by helpModule; case 22 takes it.
         */
        UIHelpSection helpSection() {
            return helpModule.readHelpSection(savedStateHandle);
        }

        order.refund.ui.RefundUiMapper refundUiMapper() {
            return new order.refund.ui.RefundUiMapper(new orders.refund.mapper.RefundMethodsUIMapper(), appComponent.resourcesProvider());
        }

        notifications.usecase.SubscribeNotificationTopicsUseCase subscribeNotificationTopicsUseCase() {
            return new notifications.usecase.SubscribeNotificationTopicsUseCase(appComponent.notificationApi());
        }

        app.checkout6.PaymentUseCase paymentUseCase() {
            return new app.checkout6.PaymentUseCase(appComponent.serviceApi());
        }

        app.data3.LatestItemsSource latestItemsSource() {
            return new app.data3.LatestItemsSource(appComponent.productApi());
        }

        app.usecase.sms.SmsRequestUseCase smsRequestUseCase() {
            return new app.usecase.sms.SmsRequestUseCase(appComponent.paymentApi());
        }

        /**
         * Section read by personalInfoModule; case 45 receives it.
         */
        UIPersonalInfoSection personalInfoSection() {
            return personalInfoModule.providePersonalInfoSection(savedStateHandle);
        }

        String torrotiaListTerm() {
            return torrotiaListModule.getTerm(savedStateHandle);
        }

        firebase.CheckVariantSource checkVariantSource() {
            return new firebase.CheckVariantSource(appComponent.cartApi());
        }

        app.data3.ItemLookup itemLookup() {
            return new app.data3.ItemLookup(appComponent.productApi());
        }

        app.tracking5.TrackingEvents tracking5TrackingEvents() {
            return new app.tracking5.TrackingEvents(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        /**
         * Term type read by torrotiaListModule; cases 5 and 6 both read it.
         */
        TermType termType() {
            return torrotiaListModule.getTermType(savedStateHandle);
        }

        usecase5.ExpiredCacheCheckUseCase expiredCacheCheckUseCase() {
            return new usecase5.ExpiredCacheCheckUseCase(appComponent.locationApi());
        }

        app.data3.ItemByIdSource itemByIdSource() {
            return new app.data3.ItemByIdSource(appComponent.productApi());
        }

        app.validatephone.ValidatePhoneStateMapper validatePhoneStateMapper() {
            return new app.validatephone.ValidatePhoneStateMapper(appComponent.resourcesProvider());
        }

        app.tracking.events2.AuthTrackingEvents authTrackingEvents() {
            return new app.tracking.events2.AuthTrackingEvents(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        checkout.analytics.CheckoutTracker checkoutTracker() {
            return new checkout.analytics.CheckoutTracker(campaignProductsMapper(), ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        app.campaign3.ProductListUseCase productListUseCase() {
            return new app.campaign3.ProductListUseCase(appComponent.productApi());
        }

        /**
         * Pix delegate from checkoutModule combining checkout6CheckoutUseCase(),
         * checkoutActions(), two payment sources, observeBasketDelivery(), two mappers and a
         * loading delegate.
         */
        app.checkout.pix3.ContentSource contentSource() {
            return checkoutModule.createPixDelegate(checkout6CheckoutUseCase(), checkoutActions(), paymentUpdateSource(), observeBasketDelivery(), paymentDetailsSource(), new pixmapper.PixUiMapper(), new pixmapper.PixDomainMapper(),
                    checkoutModule.createCheckoutLoadingDelegate());
        }

        app.tracking.events2.PasswordTrackingEvents passwordTrackingEvents() {
            return new app.tracking.events2.PasswordTrackingEvents(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        cart.mapping.CampaignProductsMapper campaignProductsMapper() {
            return new cart.mapping.CampaignProductsMapper(new product.mapping.ProductMapper(), appComponent.resourcesProvider());
        }

        notifications.usecase.GetNotificationsUseCase getNotificationsUseCase() {
            return new notifications.usecase.GetNotificationsUseCase(appComponent.notificationApi());
        }

        app.adobe.EnvVarFetcherK envVarFetcherK() {
            return new app.adobe.EnvVarFetcherK(appComponent.sessionApi());
        }

        app.tracking2.TrackingReporter trackingReporter() {
            return new app.tracking2.TrackingReporter(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        String walletReturnMoneyTotalAmount() {
            return walletReturnMoneyModule.getTotalAmount(savedStateHandle);
        }

        /**
         * Basket delegate from three basket observers, shippingAddressUseCase(),
         * checkoutBasketUiMapper() and a loading delegate; case 11 uses it.
         */
        app.basket9.BasketContract basketContract() {
            return checkoutModule.createBasketDelegate(observeBasketSummary(), observeBasketItems(), observeBasketVouchers(), shippingAddressUseCase(), checkoutBasketUiMapper(), checkoutModule.createCheckoutLoadingDelegate());
        }

        usecase5.RepositoryFetchUseCase repositoryFetchUseCase() {
            return new usecase5.RepositoryFetchUseCase(appComponent.locationApi());
        }

        usecase5.IndexedFetchUseCase indexedFetchUseCase() {
            return new usecase5.IndexedFetchUseCase(appComponent.locationApi());
        }

        ui.preview.BenefitsTracker benefitsTracker() {
            return new ui.preview.BenefitsTracker(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        /**
         * Range bounds are floats read by walletReturnMoneyModule; case 60 passes start, end and
         * the total amount.
         */
        float walletReturnMoneyRangeStart() {
            return walletReturnMoneyModule.getRangeStart(savedStateHandle);
        }

        /**
         * Coupon delegate from four use cases, a mapper and a loading delegate; case 11 uses it.
         */
        checkout.coupon.CouponDelegate couponDelegate() {
            return checkoutModule.createCouponDelegate(envVarFlagUseCase(), usecaseSearchUseCase(), lookupUseCase(), loadUseCase(), new couponmapper.CouponUiMapper(), checkoutModule.createCheckoutLoadingDelegate());
        }

        app.campaign3.PersonalizedProductsUseCase personalizedProductsUseCase() {
            return new app.campaign3.PersonalizedProductsUseCase(appComponent.productApi(), appComponent.cartApi());
        }

        app.usecase.LoadListUseCase loadListUseCase() {
            return new app.usecase.LoadListUseCase(appComponent.accountApi());
        }

        ui.preview.CampaignUiMapper campaignUiMapper() {
            return new ui.preview.CampaignUiMapper(appComponent.resourcesProvider());
        }

        checkout.mappers.CheckoutPaymentMapper checkoutPaymentMapper() {
            return new checkout.mappers.CheckoutPaymentMapper(new cards.CreditCardMapper(), new installments.InstallmentsMapper());
        }

        /**
         * Deep-link parameters read through checkoutModule; case 11 receives them.
         */
        CheckoutDeeplinkParams checkoutDeeplinkParams() {
            return checkoutModule.getCheckoutDeeplinkParams(savedStateHandle);
        }

        feature.usecase.FetchFeatureUseCase fetchFeatureUseCase() {
            return new feature.usecase.FetchFeatureUseCase(appComponent.searchApi());
        }

        app.adobe.EnvVarFetcherA envVarFetcherA() {
            return new app.adobe.EnvVarFetcherA(appComponent.sessionApi());
        }

        /**
         * Processor built on the application context; deeplinkResolver() pairs it with
         * torrotiaDeeplinkProcessor().
         */
        app.deeplink3.StorefrontDeeplinkProcessor storefrontDeeplinkProcessor() {
            return new app.deeplink3.StorefrontDeeplinkProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));
        }

        app.basket.ui.BasketUiMapper basketUiMapper() {
            return new app.basket.ui.BasketUiMapper(appComponent.resourcesProvider());
        }

        /**
         * Joins contentSource(), checkoutController() and cardPaymentDelegate(); each of those
         * rebuilds checkout6CheckoutUseCase(), so one call constructs it several times.
         */
        app.checkout.payment2.PaymentMethodDelegate paymentMethodDelegate() {
            return checkoutModule.createPaymentMethodDelegate(contentSource(), checkoutController(), cardPaymentDelegate(), checkoutModule.createCheckoutLoadingDelegate());
        }

        feature.usecase.GetFeatureLabelUseCase getFeatureLabelUseCase() {
            return new feature.usecase.GetFeatureLabelUseCase(appComponent.searchApi());
        }

        usecase.EnvVarFlagUseCase envVarFlagUseCase() {
            return new usecase.EnvVarFlagUseCase(appComponent.sessionApi());
        }

        app.seltaria.navigation.SeltaRiaNavigator seltaRiaNavigator() {
            return new app.seltaria.navigation.SeltaRiaNavigator(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)), new app.product.mapper2.FlashSaleItemMapper());
        }

        app.product.mapper.ProductStateMapper productStateMapper() {
            return new app.product.mapper.ProductStateMapper(productMapper(), new app.product.mapper.SelectorItemMapper(), appComponent.resourcesProvider());
        }

        /**
         * Address delegate from three address use cases, sessionUseCase(), deleteUseCase(),
         * checkoutTracker(), a domain mapper and a loading delegate.
         */
        app.checkout.address.AddressDelegate addressDelegate() {
            return checkoutModule.createAddressDelegate(deliveryAddressFlowUseCase(), domainLoadUseCase(), isEnabledUseCase(), sessionUseCase(), deleteUseCase(), checkoutTracker(), new addressmapper.AddressDomainMapper(),
                    checkoutModule.createCheckoutLoadingDelegate());
        }

        feature.usecase.FeatureListUseCase featureListUseCase() {
            return new feature.usecase.FeatureListUseCase(appComponent.searchApi());
        }

        /**
         * Read by checkoutModule; cases 11 and 40 both pass it.
         */
        boolean checkoutIsFtbParam() {
            return checkoutModule.isFtbParam(savedStateHandle);
        }

        String torrotiaDetailProductId() {
            return torrotiaDetailModule.getProductId(savedStateHandle);
        }

        app.product.mapper.ProductMapper productMapper() {
            return new app.product.mapper.ProductMapper(new app.product.mapper.VariationMapper());
        }

        /**
         * Keys are fully qualified class names, so same-named view models in different packages
         * (the three LoginViewModel types, two CheckoutViewModel, two ShowcaseViewModel, two
         * MemberAddressFormViewModel) stay distinct; a real duplicate would make build() throw
         * IllegalArgumentException. LazyClassKeyMap turns a Class lookup into its name, and
         * builderWithExpectedSize(62) is only a sizing hint.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(62).put(app.login.AppLinkViewModel.class.getName(), provider0)
                    .put(app.login.viewmodel.LoginViewModel.class.getName(), provider1).put(marketplace.warning.CartChoiceViewModel.class.getName(), provider2).put(app.basket2.BasketViewModel.class.getName(), provider3)
                    .put(com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailViewModel.class.getName(), provider4).put(com.norsania.norsania.ui.products.torrotia.list.TorroTiaListViewModel.class.getName(), provider5).put(torrotia.list.TorroTiaProductListViewModel.class.getName(), provider6)
                    .put(cep.list.CEPListViewModel.class.getName(), provider7).put(cep.search.SeldeZaViewModel.class.getName(), provider8).put(com.norsania.norsania.ui.campaign.home.CampaignHomeViewModel.class.getName(), provider9)
                    .put(app.address.selection.AddressSelectionViewModel.class.getName(), provider10).put(app.checkout.CheckoutViewModel.class.getName(), provider11).put(com.norsania.norsania.ui.myaccount.unsuscribe.DeleteAccountViewModel.class.getName(), provider12)
                    .put(app.forms.address.MemberAddressFormViewModel.class.getName(), provider13).put(editpersonalinfo.EditPersonalInfoViewModel.class.getName(), provider14).put(com.norsania.norsania.ui.campaign.expired.ExpiredCampaignViewModel.class.getName(), provider15)
                    .put(app.checkout.ftb.UserDataViewModel.class.getName(), provider16).put(app.memberaddress.form.MemberAddressFormViewModel.class.getName(), provider17).put(com.norsania.norsania.ui.products.flashsale.detail.FlashSaleDetailViewModel.class.getName(), provider18)
                    .put(com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignViewModel.class.getName(), provider19).put(com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleCatalogViewModel.class.getName(), provider20).put(viewmodel.ForgotPasswordViewModel.class.getName(), provider21)
                    .put(app.help.category.HelpCategoryViewModel.class.getName(), provider22).put(app.sac.help.HelpDetailViewModel.class.getName(), provider23).put(app.help2.HelpSacViewModel.class.getName(), provider24)
                    .put(app.login.deeplink.LoginDeeplinkViewModel.class.getName(), provider25).put(app.hilt.InstallmentListViewModel.class.getName(), provider26).put(legal.LegalViewModel.class.getName(), provider27)
                    .put(login.LoginViewModel.class.getName(), provider28).put(loginhome.LoginViewModel.class.getName(), provider29).put(app.invitations.MgmInvitationsViewModel.class.getName(), provider30)
                    .put(landing.MGMLandingViewModel.class.getName(), provider31).put(mgm.GodFatherVoucherViewModel.class.getName(), provider32).put(app.mgm.injection.VoucherStatusViewModel.class.getName(), provider33)
                    .put(app.checkout.main.CheckoutViewModel.class.getName(), provider34).put(app.myaccount.MyAccountViewModel.class.getName(), provider35).put(app.myaccount.favorites.GarlaLorViewModel.class.getName(), provider36)
                    .put(notificationsettings.NotificationSettingsViewModel.class.getName(), provider37).put(checkout.nupay.waiting.SolnenoWaitingViewModel.class.getName(), provider38).put(app.onboarding.OnboardingViewModel.class.getName(), provider39)
                    .put(app.checkout.confirmation.OrderConfirmationViewModel.class.getName(), provider40).put(app.orders.detail.RefundViewModel.class.getName(), provider41).put(app.orders.OrderListViewModel.class.getName(), provider42)
                    .put(refunddetail.ReturnRefundViewModel.class.getName(), provider43).put(orders.refund.checkout.RefundCheckoutViewModel.class.getName(), provider44).put(app.personalinfo.ui.PersonalInfoViewModel.class.getName(), provider45)
                    .put(app.validatephone.ValidatePhoneViewModel.class.getName(), provider46).put(premium.banner.PremiumBannerPresenter.class.getName(), provider47).put(com.norsania.norsania.ui.campaign.preview.PreviewCampaignViewModel.class.getName(), provider48)
                    .put(app.productsearch.ProductSearchViewModel.class.getName(), provider49).put(com.norsania.norsania.ui.catalog.categories.ProductsCategoriesViewModel.class.getName(), provider50).put(com.norsania.norsania.ui.catalog.subcategories.CatalogSubCategoriesViewModel.class.getName(), provider51)
                    .put(app.register.RegisterViewModel.class.getName(), provider52).put(sac.help.SacHelpViewModel.class.getName(), provider53).put(sms.SMSValidationViewModel.class.getName(), provider54)
                    .put(app.explore.ExploreViewModel.class.getName(), provider55).put(app.showcase.ShowcaseViewModel.class.getName(), provider56).put(com.norsania.norsania.ui.showcase.home.ShowcaseViewModel.class.getName(), provider57)
                    .put(app.vouchers.VoucherPromoViewModel.class.getName(), provider58).put(app.wallet.ledger.WalletLedgerViewModel.class.getName(), provider59).put(app.wallet.returnmoney.WalletReturnMoneyViewModel.class.getName(), provider60)
                    .put(app.webview2.WebViewModel.class.getName(), provider61).build());
        }

        /**
         * Wraps a rebuilt orderApi(); several checkout delegates each build their own.
         */
        app.checkout6.CheckoutUseCase checkout6CheckoutUseCase() {
            return new app.checkout6.CheckoutUseCase(appComponent.orderApi());
        }

        app.profile.GetProfile getProfile() {
            return new app.profile.GetProfile(appComponent.settingsApi());
        }

        /**
         * Check over rebuilt dataSource() and contractApi(); cases 3 and 7 use it.
         */
        app.basket8.AddressesEmptyCheck addressesEmptyCheck() {
            return new app.basket8.AddressesEmptyCheck(appComponent.dataSource(), appComponent.contractApi());
        }

        String flashsaleDetailProductId() {
            return flashsaleDetailModule.getProductId(savedStateHandle);
        }

        /**
         * Wraps a fresh basketUiMapper().
         */
        basketmapper.CheckoutBasketUiMapper checkoutBasketUiMapper() {
            return new basketmapper.CheckoutBasketUiMapper(basketUiMapper());
        }

        /**
         * Empty, so no view model here uses an assisted factory.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        long showcaseClassificationId() {
            return showcaseModule.getClassificationId(savedStateHandle);
        }

        usecase3.DeleteItemUseCase deleteItemUseCase() {
            return new usecase3.DeleteItemUseCase(appComponent.dataSource());
        }

        firebase.ObserveConfigSource observeConfigSource() {
            return new firebase.ObserveConfigSource(appComponent.cartApi());
        }

        /**
         * Search tracking from searchModule over this component's analyticsTracker().
         */
        app.tracking3.SelectionListener selectionListener() {
            return searchModule.provideSearchTracking(analyticsTracker());
        }

        /**
         * app.errors.ErrorMapper, a different type from the app-level errorMapper();
         * errorBottomSheetDelegate() wraps it.
         */
        app.errors.ErrorMapper errorMapper() {
            return new app.errors.ErrorMapper(appComponent.resourceProvider());
        }

        bs.PaymentLoader paymentLoader() {
            return new bs.PaymentLoader(appComponent.serviceApi());
        }

        usecase3.SessionUseCase sessionUseCase() {
            return new usecase3.SessionUseCase(appComponent.dataSource());
        }

        app.usecase.LoadSummaryUseCase loadSummaryUseCase() {
            return new app.usecase.LoadSummaryUseCase(appComponent.accountApi());
        }

        tracking.ProductsCategoriesAnalytics productsCategoriesAnalytics() {
            return new tracking.ProductsCategoriesAnalytics(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        /**
         * Reducer from humanFormatter(), a selector mapper and resourcesProvider(); case 18 uses
         * it.
         */
        app.product.mapper2.ProductDetailReducer productDetailReducer() {
            return new app.product.mapper2.ProductDetailReducer(appComponent.humanFormatter(), new app.product.mapper.SelectorItemMapper(), appComponent.resourcesProvider());
        }

        bs.PaymentRefresher paymentRefresher() {
            return new bs.PaymentRefresher(appComponent.serviceApi());
        }

        app.member.MemberListLoader memberListLoader() {
            return new app.member.MemberListLoader(appComponent.contractApi(), appComponent.dataSource());
        }

        firebase.ObserveStateSource observeStateSource() {
            return new firebase.ObserveStateSource(appComponent.cartApi());
        }

        app.catalogue.CatalogueMapper catalogueMapper() {
            return new app.catalogue.CatalogueMapper(appComponent.resourcesProvider());
        }

        app.product.mapper2.ProductMapper mapper2ProductMapper() {
            return new app.product.mapper2.ProductMapper(appComponent.resourcesProvider(), variationMapper());
        }

        /**
         * Wraps a rebuilt contactApi(); cases 1 and 29 use it.
         */
        app.usecase.SearchUseCase searchUseCase() {
            return new app.usecase.SearchUseCase(appComponent.contactApi());
        }

        boolean flashsaleDetailComesFromCatalog() {
            return flashsaleDetailModule.getComesFromCatalog(savedStateHandle);
        }

        app.criteo.TrackingUseCase trackingUseCase() {
            return new app.criteo.TrackingUseCase(appComponent.versionApi());
        }

        status.ConnectionStatusChecker connectionStatusChecker() {
            return new status.ConnectionStatusChecker(appComponent.configApi());
        }

        tracking.SeltaRiaTracker seltaRiaTracker() {
            return new tracking.SeltaRiaTracker(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        app.product.mapper2.VariationMapper variationMapper() {
            return new app.product.mapper2.VariationMapper(appComponent.resourcesProvider());
        }

        usecase5.IndexedRepositoryUseCase indexedRepositoryUseCase() {
            return new usecase5.IndexedRepositoryUseCase(appComponent.locationApi());
        }

        usecase3.CartLoadUseCase cartLoadUseCase() {
            return new usecase3.CartLoadUseCase(appComponent.dataSource(), appComponent.contractApi());
        }

        member.MemberMenuLoader memberMenuLoader() {
            return new member.MemberMenuLoader(appComponent.contractApi(), appComponent.feedbackApi());
        }

        boolean ordersIsMulticampaign() {
            return ordersModule.isMulticampaign(savedStateHandle);
        }

        String torrotiaDetailPromoTagId() {
            return torrotiaDetailModule.getPromoTagId(savedStateHandle);
        }

        app.creditcard.NewCardStateReducer newCardStateReducer() {
            return new app.creditcard.NewCardStateReducer(new cards.CreditCardMapper(), appComponent.resourcesProvider(), new installments.InstallmentsMapper());
        }

        app.basket8.AddBasketItem addBasketItem() {
            return new app.basket8.AddBasketItem(appComponent.catalogApi());
        }

        /**
         * Builds DateFormatter directly from its three parts; ledgerStateMapper() uses it.
         */
        com.norsania.norsania.ui.common.date.DateFormatter dateFormatter() {
            return new com.norsania.norsania.ui.common.date.DateFormatter(new com.norsania.norsania.ui.common.date.DateSplitter(), appComponent.dateParser(), appComponent.humanFormatter());
        }

        usecase5.TrackedFetchUseCase trackedFetchUseCase() {
            return new usecase5.TrackedFetchUseCase(appComponent.cartApi(), appComponent.versionApi());
        }

        firebase.FetchSmsVariant fetchSmsVariant() {
            return new firebase.FetchSmsVariant(appComponent.cartApi());
        }

        String torrotiaListPromoTagId() {
            return torrotiaListModule.getPromoTagId(savedStateHandle);
        }

        ui.basket.presentation.BasketDetailMapper basketDetailMapper() {
            return new ui.basket.presentation.BasketDetailMapper(basketUiMapper());
        }

        /**
         * Raw Map read by torrotiaListModule; case 5 passes it.
         */
        Map torrotiaListAdditionalFilters() {
            return torrotiaListModule.getAdditionalFilters(savedStateHandle);
        }

        /**
         * Resolver over the two deep-link processors, both built on the application context.
         */
        app.destination.DeeplinkResolver deeplinkResolver() {
            return new app.destination.DeeplinkResolver(storefrontDeeplinkProcessor(), torrotiaDeeplinkProcessor());
        }

        usecase2.SearchOrdersUseCase searchOrdersUseCase() {
            return new usecase2.SearchOrdersUseCase(appComponent.businessApi());
        }

        firebase.FirebaseVariantLoader firebaseVariantLoader() {
            return new firebase.FirebaseVariantLoader(appComponent.cartApi());
        }

        app.data2.RepositoryProxy repositoryProxy() {
            return new app.data2.RepositoryProxy(appComponent.businessApi());
        }

        orders.refund.mapper.OrderDetailUIMapper orderDetailUIMapper() {
            return new orders.refund.mapper.OrderDetailUIMapper(new orders.refund.mapper.RefundMethodsUIMapper(), new orderlist.OrderStatusTextMapper());
        }

        String personalInfoAddressId() {
            return personalInfoModule.provideAddressId(savedStateHandle);
        }

        app.basket8.GetMyCart getMyCart() {
            return new app.basket8.GetMyCart(appComponent.catalogApi());
        }

        usecase2.GetOrdersForBusinessUseCase getOrdersForBusinessUseCase() {
            return new usecase2.GetOrdersForBusinessUseCase(appComponent.businessApi());
        }

        firebase.FetchSmsConfig fetchSmsConfig() {
            return new firebase.FetchSmsConfig(appComponent.cartApi());
        }

        app.tracking.events2.TrackingEvents trackingEvents() {
            return new app.tracking.events2.TrackingEvents(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        tracking.returns.ReturnStatusBuilder returnStatusBuilder() {
            return new tracking.returns.ReturnStatusBuilder(appComponent.resourcesProvider(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));
        }

        /**
         * Agreement delegate from three payment sources, a CVV validator, checkoutPaymentMapper(),
         * a card mapper and a loading delegate.
         */
        app.checkout.payment.AgreementPaymentDelegate agreementPaymentDelegate() {
            return checkoutModule.createAgreementPaymentDelegate(paymentBalanceSource(), paymentUpdateSource(), paymentStatusSource(), new checkout.cvv.CvvInputValidator(), checkoutPaymentMapper(), new checkout.mappers.AgreementCardMapper(),
                    checkoutModule.createCheckoutLoadingDelegate());
        }

        app.member.MemberFinder memberFinder() {
            return new app.member.MemberFinder(appComponent.contractApi());
        }

        usecase2.GetBusinessOrdersUseCase getBusinessOrdersUseCase() {
            return new usecase2.GetBusinessOrdersUseCase(appComponent.businessApi());
        }

        app.adobe.EnvVarFetcherG envVarFetcherG() {
            return new app.adobe.EnvVarFetcherG(appComponent.sessionApi());
        }

        register.mappers.RegisterErrorMapper registerErrorMapper() {
            return new register.mappers.RegisterErrorMapper(appComponent.resourcesProvider());
        }

        torrotia.products.TorrotiaPagingMapper torrotiaPagingMapper() {
            return new torrotia.products.TorrotiaPagingMapper(productMapper());
        }

        usecase.SearchUseCase usecaseSearchUseCase() {
            return new usecase.SearchUseCase(appComponent.settingsApi());
        }

        usecase3.GetItemUseCase getItemUseCase() {
            return new usecase3.GetItemUseCase(appComponent.dataSource());
        }

        usecase2.GetOrderDetailsUseCase getOrderDetailsUseCase() {
            return new usecase2.GetOrderDetailsUseCase(appComponent.businessApi());
        }

        usecase3.IsEnabledUseCase isEnabledUseCase() {
            return new usecase3.IsEnabledUseCase(appComponent.sessionApi());
        }

        app.usecase.LoadConfigUseCase loadConfigUseCase() {
            return new app.usecase.LoadConfigUseCase(appComponent.accountApi(), connectionStatusChecker());
        }

        wallet.ledger.LedgerStateMapper ledgerStateMapper() {
            return new wallet.ledger.LedgerStateMapper(dateFormatter());
        }

        notifications.usecase.IsNotificationsEnabledUseCase isNotificationsEnabledUseCase() {
            return new notifications.usecase.IsNotificationsEnabledUseCase(appComponent.notificationApi());
        }

        app.payment.PaymentStatusSource paymentStatusSource() {
            return new app.payment.PaymentStatusSource(appComponent.serviceApi());
        }

        usecase2.GetOrderStatusUseCase getOrderStatusUseCase() {
            return new usecase2.GetOrderStatusUseCase(appComponent.businessApi());
        }

        app.basket8.ClearBasket clearBasket() {
            return new app.basket8.ClearBasket(appComponent.catalogApi());
        }

        /**
         * Validator created with no dependencies.
         */
        app.register.validation.RegisterValidator registerValidator() {
            return new app.register.validation.RegisterValidator();
        }

        validation.MemberValidator memberValidator() {
            return new validation.MemberValidator(new core.validation.CpfValidator());
        }

        tracking.ThirdPartyAnalytics thirdPartyAnalytics() {
            return new tracking.ThirdPartyAnalytics(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        usecase.LookupUseCase lookupUseCase() {
            return new usecase.LookupUseCase(appComponent.settingsApi());
        }

        usecase2.GetMgmInfoUseCase getMgmInfoUseCase() {
            return new usecase2.GetMgmInfoUseCase(appComponent.profileApi());
        }

        app.checkout6.WalletCheckoutUseCase walletCheckoutUseCase() {
            return new app.checkout6.WalletCheckoutUseCase(appComponent.orderApi(), appComponent.reviewApi());
        }

        app.usecase.sms.SmsCodeUseCase smsCodeUseCase() {
            return new app.usecase.sms.SmsCodeUseCase(appComponent.paymentApi());
        }

        /**
         * Member store from personalInfoModule over a fresh MemberCounter, a reducer, a form
         * mapper and memberValidator(); cases 14 and 16 use it.
         */
        app.membership.MemberStore memberStore() {
            return personalInfoModule.provideMemberStore(appComponent.memberCounter(), new signup.mapper.SignUpFormReducer(), new signup.mapper.SignUpFormMapper(), memberValidator());
        }

        app.analytics.BasketAnalytics basketAnalytics() {
            return new app.analytics.BasketAnalytics(
                    ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        app.creditcard.CreditCardRequestMapper creditCardRequestMapper() {
            return new app.creditcard.CreditCardRequestMapper(new cards.CreditCardMapper());
        }

        usecase2.GetOrderTrackingUseCase getOrderTrackingUseCase() {
            return new usecase2.GetOrderTrackingUseCase(appComponent.businessApi());
        }

        app.checkout6.RepositorySyncUseCase repositorySyncUseCase() {
            return new app.checkout6.RepositorySyncUseCase(appComponent.sessionApi());
        }

        app.search.CheckoutDataSource checkoutDataSource() {
            return new app.search.CheckoutDataSource(appComponent.addressApi());
        }

        app.usecase.sms.SmsPhoneUseCase smsPhoneUseCase() {
            return new app.usecase.sms.SmsPhoneUseCase(appComponent.paymentApi());
        }

        app.basket.ui.CampaignStore campaignStore() {
            return new app.basket.ui.CampaignStore(new product.mapping.ProductMapper());
        }

        usecase3.CartSaveUseCase cartSaveUseCase() {
            return new usecase3.CartSaveUseCase(appComponent.dataSource(), appComponent.contractApi());
        }

        premium.usecase.GetPremiumSubscriptionButtonUseCase getPremiumSubscriptionButtonUseCase() {
            return new premium.usecase.GetPremiumSubscriptionButtonUseCase(appComponent.historyApi());
        }

        app.payment.PaymentToggle paymentToggle() {
            return new app.payment.PaymentToggle(appComponent.serviceApi());
        }

        app.member.MemberSearcher memberSearcher() {
            return new app.member.MemberSearcher(appComponent.contractApi());
        }

        float walletReturnMoneyRangeEnd() {
            return walletReturnMoneyModule.getRangeEnd(savedStateHandle);
        }

        app.deeplink3.TorrotiaDeeplinkProcessor torrotiaDeeplinkProcessor() {
            return new app.deeplink3.TorrotiaDeeplinkProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)));
        }

        /**
         * Error delegate from sharedViewModelModule over a fresh errorMapper(); many cases build
         * their own.
         */
        errorsheet.ErrorBottomSheetDelegate errorBottomSheetDelegate() {
            return sharedViewModelModule.provideMapper(errorMapper());
        }

        domain.usecase.GetItemUseCase domainGetItemUseCase() {
            return new domain.usecase.GetItemUseCase(appComponent.subscriptionApi());
        }

        app.profile.GetProfileSettings getProfileSettings() {
            return new app.profile.GetProfileSettings(appComponent.settingsApi());
        }

        long ordersReturnId() {
            return ordersModule.getReturnId(savedStateHandle);
        }

        String webViewTitle() {
            return webViewModule.getTitle(savedStateHandle);
        }

        /**
         * Built by productListingModule from a variation mapper and itemLoader(); cases 4, 5 and 6
         * use it.
         */
        app.quarebex.MediaPlayerApi mediaPlayerApi() {
            return productListingModule.provideBriteRia(new app.productvariant.ProductVariationStateMapper(), itemLoader());
        }

        app.tracking3.MessageView messageView() {
            return searchModule.provideAnalytics(analyticsTracker());
        }

        app.campaign3.BusinessTypeUseCase businessTypeUseCase() {
            return new app.campaign3.BusinessTypeUseCase(appComponent.productApi());
        }

        app.tracking.events2.MemberTrackingEvents memberTrackingEvents() {
            return new app.tracking.events2.MemberTrackingEvents(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)), appComponent.notificationApi());
        }

        wallet.usecase.WalletCardUpdater walletCardUpdater() {
            return new wallet.usecase.WalletCardUpdater(appComponent.reviewApi());
        }

        String webViewUrl() {
            return webViewModule.getUrl(savedStateHandle);
        }

        app.torrotia.analytics.ProductDetailAnalytics productDetailAnalytics() {
            return new app.torrotia.analytics.ProductDetailAnalytics(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)), new app.product.mapper.TorrotiaProductMapper());
        }

        String checkoutPrimaryParam() {
            return checkoutModule.getPrimaryParam(savedStateHandle);
        }

        app.campaign3.SearchProductsUseCase searchProductsUseCase() {
            return new app.campaign3.SearchProductsUseCase(appComponent.productApi());
        }

        app.usecase.LoadRangeUseCase loadRangeUseCase() {
            return new app.usecase.LoadRangeUseCase(appComponent.contactApi());
        }

        app.usecase.UpdateUseCase updateUseCase() {
            return new app.usecase.UpdateUseCase(appComponent.accountApi());
        }

        app.torrotia.analytics.TorrotiaAnalytics torrotiaAnalytics() {
            return new app.torrotia.analytics.TorrotiaAnalytics(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)), new app.product.mapper.TorrotiaProductMapper());
        }

        String checkoutSecondaryParam() {
            return checkoutModule.getSecondaryParam(savedStateHandle);
        }

        app.campaign3.BusinessProductsUseCase businessProductsUseCase() {
            return new app.campaign3.BusinessProductsUseCase(appComponent.productApi(), appComponent.cartApi());
        }

        app.usecase.LoginUseCase loginUseCase() {
            return new app.usecase.LoginUseCase(appComponent.accountApi(), appComponent.contractApi());
        }

        usecase2.SubmitReviewUseCase submitReviewUseCase() {
            return new usecase2.SubmitReviewUseCase(appComponent.businessApi());
        }

        app.tracking.events.ProductAnalyticsTracker productAnalyticsTracker() {
            return new app.tracking.events.ProductAnalyticsTracker(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)), new app.product.mapper.TorrotiaProductMapper());
        }

        String checkoutTertiaryParam() {
            return checkoutModule.getTertiaryParam(savedStateHandle);
        }

        product.search.ProductSearch productSearch() {
            return new product.search.ProductSearch(appComponent.reportApi());
        }

        /**
         * app.usecase.CheckoutUseCase built from eight rebuilt app-level repositories:
         * accountApi(), locationApi(), contractApi(), dataSource(), formAddressRepository(),
         * catalogApi(), orderApi() and serviceApi(). Cases 12 and 35 use it.
         */
        app.usecase.CheckoutUseCase checkoutUseCase() {
            return new app.usecase.CheckoutUseCase(appComponent.accountApi(), appComponent.locationApi(), appComponent.contractApi(), appComponent.dataSource(),
                    appComponent.formAddressRepository(), appComponent.catalogApi(), appComponent.orderApi(), appComponent.serviceApi());
        }

        String productSearchSearchTerm() {
            return productSearchModule.getSearchTerm(savedStateHandle);
        }

        String checkoutBusinessType() {
            return checkoutModule.getBusinessType(savedStateHandle);
        }

        app.quarebex.BriteRiaViewModel2 briteRiaViewModel2() {
            return new app.quarebex.BriteRiaViewModel2(new app.productvariant.FlashSaleVariationStateMapper());
        }

        notifications.usecase.GetNotificationSettingsUseCase getNotificationSettingsUseCase() {
            return new notifications.usecase.GetNotificationSettingsUseCase(appComponent.notificationApi());
        }

        app.priority.PriorityReporter priorityReporter() {
            return new app.priority.PriorityReporter(new app.update2.UpdateInfoBuilder(), ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        /**
         * app.tracking3.AnalyticsTracker, distinct from the app-level analyticsTracker();
         * selectionListener() and messageView() use it.
         */
        app.tracking3.AnalyticsTracker analyticsTracker() {
            return new app.tracking3.AnalyticsTracker(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        String ordersBusinessType() {
            return ordersModule.getBusinessType(savedStateHandle);
        }

        app.quarebex.MediaPlayerBase mediaPlayerBase() {
            return productListingModule.provideBriteRiaPresenter(new app.productvariant.FlashSaleVariationStateMapper());
        }

        wallet.usecase.WalletLoader walletLoader() {
            return new wallet.usecase.WalletLoader(appComponent.reviewApi());
        }

        /**
         * Navigation key read by mainModule; case 34 passes it.
         */
        int mainNavigationKey() {
            return mainModule.provideNavigationKey(savedStateHandle);
        }

        app.domain.usecase.DeleteUseCase deleteUseCase() {
            return new app.domain.usecase.DeleteUseCase(appComponent.stockRepository());
        }

        /**
         * Resolved through the static BusinessTypeResolver helper.
         */
        BusinessType businessType() {
            return app.navigation.args.BusinessTypeResolver.resolveBusinessType(campaignHomeModule, savedStateHandle);
        }

        tracking.products.ProductListTracker productListTracker() {
            return new tracking.products.ProductListTracker(new app.product.mapper2.FlashSaleItemMapper(), ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        usecase2.LoadOrderSummaryUseCase loadOrderSummaryUseCase() {
            return new usecase2.LoadOrderSummaryUseCase(appComponent.businessApi(), appComponent.dataSource());
        }

        /**
         * New-card delegate from eight collaborators, ending with a loading delegate from
         * checkoutModule.
         */
        checkout.card.NewCardPaymentDelegate newCardPaymentDelegate() {
            return checkoutModule.createNewCardDelegate(paymentTotalSource(), paymentUpdateSource(), paymentUseCase(), cardFormValidator(), paymentLoader(), newCardStateReducer(), creditCardRequestMapper(), checkoutModule.createCheckoutLoadingDelegate());
        }

        app.checkout6.ShippingAddressUseCase shippingAddressUseCase() {
            return new app.checkout6.ShippingAddressUseCase(appComponent.stockRepository());
        }

        app.tracking6.CampaignTracker campaignTracker() {
            return new app.tracking6.CampaignTracker(ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        app.productlist.tracking.Analytics analytics() {
            return new app.productlist.tracking.Analytics(new app.product.mapper2.FlashSaleItemMapper(), ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        app.campaign3.CategoryProductsUseCase categoryProductsUseCase() {
            return new app.campaign3.CategoryProductsUseCase(appComponent.productApi());
        }

        checkout.cardform.CardFormValidator cardFormValidator() {
            return new checkout.cardform.CardFormValidator(new checkout.cvv.CvvInputValidator());
        }

        bs.PaymentSubmitter paymentSubmitter() {
            return new bs.PaymentSubmitter(appComponent.serviceApi());
        }

        flashsale.checkout.FlashSaleStateMapper flashSaleStateMapper() {
            return new flashsale.checkout.FlashSaleStateMapper(AppComponentImpl.getUtilsModule(appComponent).provideImageMapper());
        }

        app.usecase.LoadItemUseCase loadItemUseCase() {
            return new app.usecase.LoadItemUseCase(appComponent.accountApi());
        }

        app.checkout6.DeliveryAddressUseCase deliveryAddressUseCase() {
            return new app.checkout6.DeliveryAddressUseCase(appComponent.stockRepository());
        }

        /**
         * Seller count read by checkoutModule; case 40 passes it.
         */
        int checkoutNumSellers() {
            return checkoutModule.getNumSellers(savedStateHandle);
        }

        app.payment.PaymentUpdateSource paymentUpdateSource() {
            return new app.payment.PaymentUpdateSource(appComponent.serviceApi());
        }

        long flashsaleListCampaignId() {
            return flashsaleListModule.getCampaignId(savedStateHandle);
        }

        address.validation.AddressValidator addressValidator() {
            return new address.validation.AddressValidator(new core.validation.CpfValidator());
        }

        usecase5.FetchUseCase fetchUseCase() {
            return new usecase5.FetchUseCase(appComponent.supportApi());
        }

        /**
         * Payment data read by checkoutModule; case 38 passes it.
         */
        SolnenoPaymentData solnenoPaymentData() {
            return checkoutModule.getSolnenoPaymentData(savedStateHandle);
        }

        notifications.usecase.UpdateNotificationTokenUseCase updateNotificationTokenUseCase() {
            return new notifications.usecase.UpdateNotificationTokenUseCase(appComponent.notificationApi());
        }

        /**
         * Per-component switch for view models; ids match the map keys in getHiltViewModelMap().
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelComponentImpl viewModelComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                    ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case constructs one view model with fresh collaborators on every call; any
                // id outside 0 to 61 throws AssertionError.
                switch (id) {
                    // AppLinkViewModel and LoginDeeplinkViewModel at 25 share the same three load
                    // use cases plus loginUseCase().
                    case 0:
                        return new app.login.AppLinkViewModel(viewModelComponent.loadSummaryUseCase(), viewModelComponent.loadListUseCase(), viewModelComponent.loadDefaultUseCase(),
                                viewModelComponent.loginUseCase(), new app.deeplink2.ApplinkUriParser());
                    case 1:
                        return new app.login.viewmodel.LoginViewModel(viewModelComponent.searchUseCase(), viewModelComponent.memberSearcher(), viewModelComponent.thirdPartyAnalytics(),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 2:
                        return new marketplace.warning.CartChoiceViewModel(viewModelComponent.refreshBasket(),
                                ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
                    // Builds four basket use cases, each with its own catalogApi(), plus a fresh
                    // MemberCounter.
                    case 3:
                        return new app.basket2.BasketViewModel(viewModelComponent.observeBasketSummary(), viewModelComponent.observeBasketItems(), viewModelComponent.observeBasketVouchers(),
                                viewModelComponent.paymentToggle(), viewModelComponent.updateBasketItemQuantity(), appComponent.memberCounter(),
                                viewModelComponent.addressesEmptyCheck(), viewModelComponent.addBasketItem(), viewModelComponent.observeBasketDelivery(),
                                viewModelComponent.basketAnalytics(), viewModelComponent.basketUiMapper(), viewModelComponent.errorBottomSheetDelegate());
                    case 4:
                        return new com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailViewModel(viewModelComponent.torrotiaDetailCampaignId(),
                                viewModelComponent.torrotiaDetailCampaignName(), viewModelComponent.torrotiaDetailProductId(), viewModelComponent.torrotiaDetailIsShareOrigin(),
                                viewModelComponent.torrotiaDetailPromoTagId(), viewModelComponent.businessProductsUseCase(), viewModelComponent.categoryProductsUseCase(),
                                viewModelComponent.domainSearchUseCase(), viewModelComponent.businessTypeUseCase(), viewModelComponent.deliveryAddressUseCase(),
                                viewModelComponent.firebaseVariantLoader(), viewModelComponent.mediaPlayerApi(), viewModelComponent.productStateMapper(),
                                appComponent.imageUriResolver(), AppComponentImpl.getUtilsModule(appComponent).provideShareUrlComposer(),
                                viewModelComponent.productDetailAnalytics());
                    case 5:
                        return new com.norsania.norsania.ui.products.torrotia.list.TorroTiaListViewModel(viewModelComponent.torrotiaListCategoryName(),
                                viewModelComponent.torrotiaListCampaignId(), viewModelComponent.torrotiaListCampaignName(), viewModelComponent.torrotiaListTerm(),
                                viewModelComponent.termType(), viewModelComponent.torrotiaListAdditionalFilters(), viewModelComponent.torrotiaListPromoTagId(),
                                viewModelComponent.campaignProductsUseCase(), viewModelComponent.searchProductsUseCase(), viewModelComponent.firebaseConfigUseCase(),
                                viewModelComponent.torrotiaPagingMapper(), new app.catalog.mapper.FilterMapper(), viewModelComponent.torrotiaAnalytics(),
                                viewModelComponent.mediaPlayerApi());
                    case 6:
                        return new torrotia.list.TorroTiaProductListViewModel(viewModelComponent.torrotiaListTerm(), viewModelComponent.termType(),
                                viewModelComponent.campaignProductsUseCase(), viewModelComponent.searchProductsUseCase(), viewModelComponent.firebaseConfigUseCase(),
                                viewModelComponent.torrotiaPagingMapper(), new app.catalog.mapper.FilterMapper(), viewModelComponent.productAnalyticsTracker(), viewModelComponent.mediaPlayerApi(),
                                appComponent.resourcesProvider());
                    case 7:
                        return new cep.list.CEPListViewModel(viewModelComponent.ordersUseCase(), viewModelComponent.addressesEmptyCheck(), new app.address3.AddressFormatter());
                    case 8:
                        return new cep.search.SeldeZaViewModel(viewModelComponent.wishlistUseCase(), viewModelComponent.ordersUseCase(), new cep.search.StateOptionMapper(),
                                new cep.search.CepSearchRequestMapper(), viewModelComponent.addressValidator(), viewModelComponent.errorBottomSheetDelegate());
                    // Takes the cached favorites repository from provider 90, shared across view
                    // models, and a fresh MemberCounter.
                    case 9:
                        return new com.norsania.norsania.ui.campaign.home.CampaignHomeViewModel(viewModelComponent.campaignHomeCampaignId(),
                                viewModelComponent.campaignHomeCampaignName(), viewModelComponent.campaignHomeShareOrigin(), viewModelComponent.businessType(),
                                appComponent.memberCounter(), viewModelComponent.getByTypeAndIdUseCase(), viewModelComponent.getByIdUseCase(),
                                (favorites.GarlaLorRepository) appComponent.provider90.get(), viewModelComponent.flashSaleStateMapper(),
                                AppComponentImpl.getUtilsModule(appComponent).provideShareUrlComposer(), viewModelComponent.deeplinkResolver(),
                                appComponent.imageUriResolver(), viewModelComponent.campaignTracker());
                    case 10:
                        return new app.address.selection.AddressSelectionViewModel(viewModelComponent.sessionUseCase(), viewModelComponent.deleteUseCase(), viewModelComponent.domainLoadUseCase(),
                                viewModelComponent.refreshBasket(), viewModelComponent.getItemUseCase(), viewModelComponent.isEnabledUseCase(),
                                viewModelComponent.checkoutTracker(), new addressmapping.AddressMapper(), viewModelComponent.errorBottomSheetDelegate());
                    // checkoutModule.createCheckoutLoadingDelegate() is called once for the view
                    // model and again inside each checkout delegate passed in.
                    case 11:
                        return new app.checkout.CheckoutViewModel(viewModelComponent.walletCheckoutUseCase(), viewModelComponent.addressDelegate(), viewModelComponent.paymentMethodDelegate(),
                                viewModelComponent.basketContract(), viewModelComponent.couponDelegate(), new app.checkout.mapper.CheckoutMapper(), viewModelComponent.checkoutTracker(),
                                viewModelComponent.errorBottomSheetDelegate(), viewModelComponent.checkoutIsFtbParam(),
                                viewModelComponent.checkoutDeeplinkParams(),
                                ViewModelComponentImpl.getCheckoutModule(viewModelComponent).createCheckoutLoadingDelegate());
                    case 12:
                        return new com.norsania.norsania.ui.myaccount.unsuscribe.DeleteAccountViewModel(viewModelComponent.memberFinder(),
                                viewModelComponent.checkoutUseCase(), ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
                    case 13:
                        return new app.forms.address.MemberAddressFormViewModel(viewModelComponent.deleteItemUseCase(), viewModelComponent.cartSaveUseCase(), viewModelComponent.cartLoadUseCase(),
                                viewModelComponent.isEnabledUseCase(), new checkout.address.AddressSelectionReducer(), viewModelComponent.personalInfoAddressId(),
                                viewModelComponent.cepStore(), viewModelComponent.errorBottomSheetDelegate());
                    case 14:
                        return new editpersonalinfo.EditPersonalInfoViewModel(viewModelComponent.memberFrameworkLoader(), viewModelComponent.memberStore(), viewModelComponent.errorBottomSheetDelegate());
                    case 15:
                        return new com.norsania.norsania.ui.campaign.expired.ExpiredCampaignViewModel(viewModelComponent.fetchFeatureUseCase(),
                                new campaign.expired2.ExpiredMessageMapper(), ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 16:
                        return new app.checkout.ftb.UserDataViewModel(viewModelComponent.memberUpdater(), viewModelComponent.checkoutTracker(), viewModelComponent.refreshBasket(),
                                viewModelComponent.errorBottomSheetDelegate(), viewModelComponent.memberStore());
                    case 17:
                        return new app.memberaddress.form.MemberAddressFormViewModel(viewModelComponent.cartLoadUseCase(), viewModelComponent.deleteUseCase(), viewModelComponent.checkoutTracker(),
                                viewModelComponent.refreshBasket(), new app.memberaddress.mapping.MemberAddressMapper(), viewModelComponent.errorBottomSheetDelegate(),
                                viewModelComponent.cepStore(), viewModelComponent.checkoutSecondaryParam(), viewModelComponent.checkoutTertiaryParam(),
                                viewModelComponent.checkoutPrimaryParam());
                    case 18:
                        return new com.norsania.norsania.ui.products.flashsale.detail.FlashSaleDetailViewModel(viewModelComponent.flashsaleDetailProductId(),
                                viewModelComponent.torrotiaDetailIsShareOrigin(), viewModelComponent.flashsaleDetailComesFromCatalog(), viewModelComponent.mediaPlayerBase(),
                                new app.ui3.CountdownTimer(), appComponent.memberCounter(), viewModelComponent.businessProductsUseCase(), viewModelComponent.domainSearchUseCase(),
                                viewModelComponent.findByIdAndNameUseCase(), viewModelComponent.firebaseVariantLoader(), appComponent.imageUriResolver(),
                                AppComponentImpl.getUtilsModule(appComponent).provideShareUrlComposer(), viewModelComponent.productDetailReducer(),
                                viewModelComponent.mapper2ProductMapper(), viewModelComponent.seltaRiaNavigator());
                    case 19:
                        return new com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignViewModel(viewModelComponent.flashsaleListCampaignId(),
                                viewModelComponent.flashsaleListCategoryId(), appComponent.humanFormatter(), viewModelComponent.productListTracker(),
                                appComponent.memberCounter(), viewModelComponent.personalizedProductsUseCase(), viewModelComponent.findByIdAndNameUseCase(),
                                viewModelComponent.briteRiaViewModel2(), viewModelComponent.mapper2ProductMapper(), new app.product.mapper2.FilterMapper());
                    case 20:
                        return new com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleCatalogViewModel(viewModelComponent.flashsaleCatalogCategoryId(),
                                viewModelComponent.analytics(), viewModelComponent.productListUseCase(), viewModelComponent.briteRiaViewModel2(),
                                viewModelComponent.mapper2ProductMapper(), new app.product.mapper2.FilterMapper());
                    case 21:
                        return new viewmodel.ForgotPasswordViewModel(viewModelComponent.loadItemUseCase());
                    case 22:
                        return new app.help.category.HelpCategoryViewModel(new app.help.menu.HelpMenu(), viewModelComponent.helpDetailData(),
                                viewModelComponent.helpSection(), viewModelComponent.fetchSmsConfig());
                    case 23:
                        return new app.sac.help.HelpDetailViewModel(viewModelComponent.providedHelpDetailData(), viewModelComponent.fetchSmsConfig(),
                                new app.helpdetail.HelpDetailMapper());
                    // Only the handle is passed.
                    case 24:
                        return new app.help2.HelpSacViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 25:
                        return new app.login.deeplink.LoginDeeplinkViewModel(viewModelComponent.loadSummaryUseCase(), viewModelComponent.loadListUseCase(), viewModelComponent.loadDefaultUseCase(),
                                viewModelComponent.setNotificationsEnabledUseCase(), viewModelComponent.loginUseCase(), viewModelComponent.repositorySyncUseCase(),
                                viewModelComponent.deeplinkResolver(), viewModelComponent.memberTrackingEvents());
                    case 26:
                        return new app.hilt.InstallmentListViewModel(viewModelComponent.paymentStatusObserver(), viewModelComponent.paymentSubmitter(), new app.installment.mapper.InstallmentUiMapper(),
                                viewModelComponent.errorBottomSheetDelegate());
                    // Constructed with no arguments.
                    case 27:
                        return new legal.LegalViewModel();
                    case 28:
                        return new login.LoginViewModel(viewModelComponent.loginUseCase(), viewModelComponent.memberTrackingEvents(),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 29:
                        return new loginhome.LoginViewModel(viewModelComponent.loadDefaultUseCase(), viewModelComponent.updateUseCase(), viewModelComponent.observeConfigSource(),
                                viewModelComponent.observeStateSource(), viewModelComponent.loadRangeUseCase(), viewModelComponent.loadPairUseCase(),
                                viewModelComponent.searchUseCase(), viewModelComponent.trackingUseCase(), viewModelComponent.loginUseCase(),
                                viewModelComponent.memberSearcher(), viewModelComponent.fetchFeatureUseCase(), viewModelComponent.memberTrackingEvents(),
                                viewModelComponent.authTrackingEvents(), viewModelComponent.passwordTrackingEvents());
                    case 30:
                        return new app.invitations.MgmInvitationsViewModel(viewModelComponent.getProfileSettings(), viewModelComponent.getProfile(), viewModelComponent.fetchAllUseCase(),
                                new app.voucher.mapper.VoucherMapper());
                    case 31:
                        return new landing.MGMLandingViewModel(viewModelComponent.getFeatureLabelUseCase(), viewModelComponent.mgmGodFatherValue(), viewModelComponent.mgmGodSonValue(),
                                viewModelComponent.mgmShowHowItWorksTitle(), viewModelComponent.mgmShareCode());
                    case 32:
                        return new mgm.GodFatherVoucherViewModel(viewModelComponent.fetchCountUseCase(), new mapper.LinkMapper());
                    case 33:
                        return new app.mgm.injection.VoucherStatusViewModel(viewModelComponent.getFeatureLabelUseCase(), viewModelComponent.mgmGodFatherValue(), viewModelComponent.mgmGodSonValue(),
                                viewModelComponent.mgmShareCode());
                    // Takes the cached chatbot notifier at 118, also used by the push handler.
                    case 34:
                        return new app.checkout.main.CheckoutViewModel(viewModelComponent.mainNavigationKey(), (app.engagement.ChatbotNotifier) appComponent.provider118.get(),
                                viewModelComponent.deliveryAddressUseCase(), viewModelComponent.clearBasket(), viewModelComponent.checkVariantSource(),
                                viewModelComponent.smsValidationUseCase(), viewModelComponent.addressConfirmationUseCase(), viewModelComponent.priorityReporter(),
                                new app.update2.PriorityMapper(), ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 35:
                        return new app.myaccount.MyAccountViewModel(appComponent.memberCounter(), viewModelComponent.fetchCountUseCase(), viewModelComponent.walletBalanceReader(),
                                viewModelComponent.checkoutUseCase(), ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)),
                                new app.account.UiMyAccountMapper());
                    case 36:
                        return new app.myaccount.favorites.GarlaLorViewModel(viewModelComponent.checkoutDataSource(), appComponent.cartDataSource(), appComponent.detailDataSource(),
                                viewModelComponent.errorBottomSheetDelegate());
                    case 37:
                        return new notificationsettings.NotificationSettingsViewModel(viewModelComponent.subscribeNotificationTopicsUseCase(), viewModelComponent.getNotificationSettingsUseCase(), viewModelComponent.isNotificationsEnabledUseCase(),
                                viewModelComponent.setNotificationPushUseCase(), viewModelComponent.getNotificationsUseCase(), viewModelComponent.updateNotificationTokenUseCase(),
                                new app.notifications.mapping.NotificationMapper(), viewModelComponent.errorBottomSheetDelegate());
                    case 38:
                        return new checkout.nupay.waiting.SolnenoWaitingViewModel(viewModelComponent.checkoutActions(), viewModelComponent.observeBasketDelivery(),
                                viewModelComponent.solnenoPaymentData());
                    case 39:
                        return new app.onboarding.OnboardingViewModel(viewModelComponent.featureListUseCase(), viewModelComponent.loadSummaryUseCase(), viewModelComponent.orderSyncUseCase());
                    case 40:
                        return new app.checkout.confirmation.OrderConfirmationViewModel(viewModelComponent.searchOrdersUseCase(), viewModelComponent.getMgmInfoUseCase(), viewModelComponent.observeBasketSummary(),
                                viewModelComponent.getMyCart(), viewModelComponent.checkoutTracker(), viewModelComponent.getFeatureLabelUseCase(),
                                new business.BusinessTypeMapper(), viewModelComponent.basketDetailMapper(), viewModelComponent.checkoutIsFtbParam(),
                                viewModelComponent.checkoutOrderGroup(), viewModelComponent.checkoutOrderId(), viewModelComponent.checkoutBusinessType(),
                                viewModelComponent.checkoutNumSellers(), viewModelComponent.errorBottomSheetDelegate());
                    case 41:
                        return new app.orders.detail.RefundViewModel(viewModelComponent.getOrdersForBusinessUseCase(), viewModelComponent.getOrderDetailsUseCase(), viewModelComponent.walletLoader(),
                                viewModelComponent.fetchOrdersPageUseCase(), viewModelComponent.submitReviewUseCase(), viewModelComponent.getOrderTrackingUseCase(),
                                viewModelComponent.orderDetailUIMapper(), new business.BusinessTypeMapper(), viewModelComponent.ordersOrderId(),
                                viewModelComponent.ordersBusinessType(), viewModelComponent.ordersCampaignName(), viewModelComponent.ordersIsMulticampaign());
                    case 42:
                        return new app.orders.OrderListViewModel(viewModelComponent.checkoutBusinessTypes(), viewModelComponent.getBusinessOrdersUseCase(), viewModelComponent.orderListMapper());
                    case 43:
                        return new refunddetail.ReturnRefundViewModel(viewModelComponent.getOrderStatusUseCase(), viewModelComponent.getOrderRefundUseCase(), viewModelComponent.getOrderUseCase(),
                                viewModelComponent.returnStatusBuilder(), new app.refund.summary.RefundSummary(), viewModelComponent.ordersOrderId(),
                                viewModelComponent.ordersReturnId(), viewModelComponent.ordersIsShowWaybill(), viewModelComponent.ordersIsFromReturnFlow(),
                                viewModelComponent.ordersCampaignName(), viewModelComponent.errorBottomSheetDelegate());
                    case 44:
                        return new orders.refund.checkout.RefundCheckoutViewModel(viewModelComponent.submitReviewUseCase(), viewModelComponent.loadOrderSummaryUseCase(), viewModelComponent.walletLoader(),
                                viewModelComponent.fetchSmsConfig(), viewModelComponent.repositoryProxy(), viewModelComponent.refundUiMapper(),
                                new app.refund.summary.RefundSummary(), new order.refund.RefundItemValidator(), viewModelComponent.ordersOrderId(), viewModelComponent.ordersIsShowWaybill(),
                                viewModelComponent.errorBottomSheetDelegate());
                    case 45:
                        return new app.personalinfo.ui.PersonalInfoViewModel(viewModelComponent.memberListLoader(), viewModelComponent.getItemUseCase(), new app.personalinfo.mapper.PersonalInfoMapper(),
                                viewModelComponent.errorBottomSheetDelegate(), viewModelComponent.personalInfoSection());
                    case 46:
                        return new app.validatephone.ValidatePhoneViewModel(appComponent.memberCounter(), viewModelComponent.smsCodeUseCase(), viewModelComponent.smsPhoneUseCase(),
                                viewModelComponent.smsRequestUseCase(), new app.ui3.CountdownTimer(), viewModelComponent.validatePhoneStateMapper(),
                                viewModelComponent.tracking5TrackingEvents());
                    case 47:
                        return new premium.banner.PremiumBannerPresenter(viewModelComponent.fetchFeatureUseCase(), viewModelComponent.getPremiumSubscriptionButtonUseCase(), viewModelComponent.cancelPremiumSubscriptionUseCase(),
                                viewModelComponent.addBasketItem(), new premium.mapper.PremiumMapper(), viewModelComponent.trackingReporter());
                    case 48:
                        return new com.norsania.norsania.ui.campaign.preview.PreviewCampaignViewModel(viewModelComponent.domainGetItemUseCase(),
                                viewModelComponent.addBasketItem(), appComponent.memberCounter(), viewModelComponent.campaignUiMapper(), new premium.mapper.PremiumMapper(),
                                viewModelComponent.benefitsTracker(), ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 49:
                        return new app.productsearch.ProductSearchViewModel(viewModelComponent.productSearchSearchTerm(), viewModelComponent.productSearch(), viewModelComponent.deeplinkResolver(),
                                viewModelComponent.selectionListener());
                    case 50:
                        return new com.norsania.norsania.ui.catalog.categories.ProductsCategoriesViewModel(viewModelComponent.latestItemsSource(),
                                viewModelComponent.catalogueMapper(), viewModelComponent.productsCategoriesAnalytics());
                    case 51:
                        return new com.norsania.norsania.ui.catalog.subcategories.CatalogSubCategoriesViewModel(viewModelComponent.subcategoriesCategoryPk(),
                                viewModelComponent.itemLookup(), viewModelComponent.itemByIdSource(), new category.CategoryMapper(),
                                AppComponentImpl.getUtilsModule(appComponent).provideShareUrlComposer(), viewModelComponent.seltaRiaTracker());
                    case 52:
                        return new app.register.RegisterViewModel(viewModelComponent.registerErrorMapper(), new register.mappers.RegisterUiMapper(), viewModelComponent.loadConfigUseCase(),
                                viewModelComponent.registerValidator(), viewModelComponent.fetchSmsVariant(), viewModelComponent.trackingEvents(),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 53:
                        return new sac.help.SacHelpViewModel(viewModelComponent.fetchSmsConfig(), viewModelComponent.envVarFetcherA(), new app.sac.mapper.SacMenuMapper());
                    case 54:
                        return new sms.SMSValidationViewModel(viewModelComponent.smsCodeUseCase(), viewModelComponent.smsPhoneUseCase(), new app.ui3.CountdownTimer(),
                                new validation.SmsCodeValidator(), ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    case 55:
                        return new app.explore.ExploreViewModel(viewModelComponent.searchRepositoryLoader(), viewModelComponent.fetchFeatureUseCase(), viewModelComponent.envVarFetcherG(),
                                viewModelComponent.deeplinkResolver(), viewModelComponent.messageView());
                    // Takes the application context, the cached showcase repository at 140, and
                    // app-level favorites data sources.
                    case 56:
                        return new app.showcase.ShowcaseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getAppModule(appComponent)),
                                viewModelComponent.deeplinkResolver(), viewModelComponent.indexedFetchUseCase(), viewModelComponent.indexedRepositoryUseCase(),
                                viewModelComponent.trackedFetchUseCase(), appComponent.memberCounter(), viewModelComponent.showcaseAnalytics(),
                                (app.engagement.ShowcaseMosaicRepository) appComponent.provider140.get(), appComponent.envVarFetcherE(), appComponent.cartDataSource(),
                                appComponent.searchDataSource(), appComponent.detailDataSource(), viewModelComponent.envVarFetcherK(),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    // Takes the shared FieldState from provider 3.
                    case 57:
                        return new com.norsania.norsania.ui.showcase.home.ShowcaseViewModel(viewModelComponent.showcaseClassificationId(),
                                viewModelComponent.repositoryFetchUseCase(), viewModelComponent.fetchUseCase(), viewModelComponent.expiredCacheCheckUseCase(),
                                viewModelComponent.refreshUseCase(), viewModelComponent.memberMenuLoader(), viewModelComponent.checkoutDataSource(),
                                (app.cardform.FieldState) appComponent.provider3.get());
                    case 58:
                        return new app.vouchers.VoucherPromoViewModel(viewModelComponent.getProfileSettings(), new account.vouchers.VoucherPromoMapper(), viewModelComponent.errorBottomSheetDelegate());
                    case 59:
                        return new app.wallet.ledger.WalletLedgerViewModel(viewModelComponent.walletTransactionsReader(), viewModelComponent.walletCardsReader(), viewModelComponent.ledgerStateMapper());
                    case 60:
                        return new app.wallet.returnmoney.WalletReturnMoneyViewModel(viewModelComponent.walletCardUpdater(), new app.wallet.WalletReturnValidator(), new app.wallet.returnmoney.mapper.WalletReturnMapper(),
                                viewModelComponent.walletReturnMoneyRangeStart(), viewModelComponent.walletReturnMoneyRangeEnd(), viewModelComponent.walletReturnMoneyTotalAmount());
                    case 61:
                        return new app.webview2.WebViewModel(viewModelComponent.webViewUrl(), viewModelComponent.webViewTitle());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity component: fills screen fields with basket, auth, chat and share objects built from
     * its five modules and the activity.
     */
    private static final class ActivityComponentImpl extends xu.ActivityC {
        private final ActivityComponentImpl activityComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final basket.di.BasketModule activityNavigationModule;
        private final Activity activity;
        private final auth.signin.SignInClients loginModule;
        private final app.chatbot.factory.ChatbotPresenterFactory accountModule;
        private final app.sharing.ShareComposerFactory mgmModule;
        private final app.search.navigation.SearchNavigationModule searchNavigationModule;

        /**
         * The five modules are created anew by ActivityComponentBuilder.build().
         */
        ActivityComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                app.search.navigation.SearchNavigationModule searchNavigationModule, basket.di.BasketModule activityNavigationModule, app.chatbot.factory.ChatbotPresenterFactory accountModule,
                auth.signin.SignInClients loginModule, app.sharing.ShareComposerFactory mgmModule, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityNavigationModule = activityNavigationModule;
            this.activity = activity;
            this.loginModule = loginModule;
            this.accountModule = accountModule;
            this.mgmModule = mgmModule;
            this.searchNavigationModule = searchNavigationModule;
        }

        /**
         * Each injection calls basketIcon(), which rebuilds basketViewModel() and observeBasket().
         */
        private AssociateAccountsActivity injectAssociateAccountsActivity2(AssociateAccountsActivity activity) {
            // Every activity injected here receives a navigator built from basketIcon(), and that navigator
            // is created anew for each injection.
            activity.basketIcon = basketIcon();
            return activity;
        }

        /**
         * Also gets a new chat delegate from chatBotDelegate().
         */
        private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity activity) {
            activity.basketIcon = basketIcon();
            activity.chatBotDelegate = chatBotDelegate();
            return activity;
        }

        private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        private HelpSACActivity injectHelpSACActivity(HelpSACActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        private InitialActivity injectInitialActivity(InitialActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        private LoginEmailActivity injectLoginEmailActivity2(LoginEmailActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        /**
         * Google and Facebook clients are both rebuilt for this activity.
         */
        private LoginHomeActivity injectLoginHomeActivity(LoginHomeActivity activity) {
            activity.basketIcon = basketIcon();
            activity.googleSignInDelegate = googleAuthClient();
            activity.facebookSignInDelegate = facebookAuthClient();
            return activity;
        }

        private MGMActivity injectMGMActivity(MGMActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        private MainActivity injectMainActivity(MainActivity activity) {
            activity.basketIcon = basketIcon();
            activity.chatBotDelegate = chatBotDelegate();
            return activity;
        }

        private OnboardingSliderActivity injectOnboardingSliderActivity(OnboardingSliderActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        private OrdersActivity injectOrdersActivity(OrdersActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
            activity.basketIcon = basketIcon();
            return activity;
        }

        /**
         * Uses newSignInClient, unlike googleAuthClient() which uses newGoogleSignInClient.
         */
        authclient.AuthClient facebookAuthClient() {
            return loginModule.newSignInClient(activity);
        }

        app.basket8.ObserveBasket observeBasket() {
            return new app.basket8.ObserveBasket(appComponent.catalogApi());
        }

        app.basket8.RemoveVoucher removeVoucher() {
            return new app.basket8.RemoveVoucher(appComponent.catalogApi());
        }

        /**
         * Wraps a rebuilt pingApi().
         */
        app.auth2.JwtAccess jwtAccess() {
            return new app.auth2.JwtAccess(appComponent.pingApi());
        }

        /**
         * Has the same 62 keys as the view model map (each view model's class name). Here each key
         * is paired with true, the value Hilt's key module provides, with no provider involved. The two maps must list the same
         * set of view models.
         */
        public Map getViewModelKeys() {
            // builderWithExpectedSize(62) is only a sizing hint; values are Boolean true.
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(62).put(app.login.AppLinkViewModel.class.getName(), true)
                    .put(app.login.viewmodel.LoginViewModel.class.getName(), true).put(marketplace.warning.CartChoiceViewModel.class.getName(), true).put(app.basket2.BasketViewModel.class.getName(), true)
                    .put(com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailViewModel.class.getName(), true).put(com.norsania.norsania.ui.products.torrotia.list.TorroTiaListViewModel.class.getName(), true).put(torrotia.list.TorroTiaProductListViewModel.class.getName(), true)
                    .put(cep.list.CEPListViewModel.class.getName(), true).put(cep.search.SeldeZaViewModel.class.getName(), true).put(com.norsania.norsania.ui.campaign.home.CampaignHomeViewModel.class.getName(), true)
                    .put(app.address.selection.AddressSelectionViewModel.class.getName(), true).put(app.checkout.CheckoutViewModel.class.getName(), true).put(com.norsania.norsania.ui.myaccount.unsuscribe.DeleteAccountViewModel.class.getName(), true)
                    .put(app.forms.address.MemberAddressFormViewModel.class.getName(), true).put(editpersonalinfo.EditPersonalInfoViewModel.class.getName(), true).put(com.norsania.norsania.ui.campaign.expired.ExpiredCampaignViewModel.class.getName(), true)
                    .put(app.checkout.ftb.UserDataViewModel.class.getName(), true).put(app.memberaddress.form.MemberAddressFormViewModel.class.getName(), true).put(com.norsania.norsania.ui.products.flashsale.detail.FlashSaleDetailViewModel.class.getName(), true)
                    .put(com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignViewModel.class.getName(), true).put(com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleCatalogViewModel.class.getName(), true).put(viewmodel.ForgotPasswordViewModel.class.getName(), true)
                    .put(app.help.category.HelpCategoryViewModel.class.getName(), true).put(app.sac.help.HelpDetailViewModel.class.getName(), true).put(app.help2.HelpSacViewModel.class.getName(), true)
                    .put(app.login.deeplink.LoginDeeplinkViewModel.class.getName(), true).put(app.hilt.InstallmentListViewModel.class.getName(), true).put(legal.LegalViewModel.class.getName(), true)
                    .put(login.LoginViewModel.class.getName(), true).put(loginhome.LoginViewModel.class.getName(), true).put(app.invitations.MgmInvitationsViewModel.class.getName(), true)
                    .put(landing.MGMLandingViewModel.class.getName(), true).put(mgm.GodFatherVoucherViewModel.class.getName(), true).put(app.mgm.injection.VoucherStatusViewModel.class.getName(), true)
                    .put(app.checkout.main.CheckoutViewModel.class.getName(), true).put(app.myaccount.MyAccountViewModel.class.getName(), true).put(app.myaccount.favorites.GarlaLorViewModel.class.getName(), true)
                    .put(notificationsettings.NotificationSettingsViewModel.class.getName(), true).put(checkout.nupay.waiting.SolnenoWaitingViewModel.class.getName(), true).put(app.onboarding.OnboardingViewModel.class.getName(), true)
                    .put(app.checkout.confirmation.OrderConfirmationViewModel.class.getName(), true).put(app.orders.detail.RefundViewModel.class.getName(), true).put(app.orders.OrderListViewModel.class.getName(), true)
                    .put(refunddetail.ReturnRefundViewModel.class.getName(), true).put(orders.refund.checkout.RefundCheckoutViewModel.class.getName(), true).put(app.personalinfo.ui.PersonalInfoViewModel.class.getName(), true)
                    .put(app.validatephone.ValidatePhoneViewModel.class.getName(), true).put(premium.banner.PremiumBannerPresenter.class.getName(), true).put(com.norsania.norsania.ui.campaign.preview.PreviewCampaignViewModel.class.getName(), true)
                    .put(app.productsearch.ProductSearchViewModel.class.getName(), true).put(com.norsania.norsania.ui.catalog.categories.ProductsCategoriesViewModel.class.getName(), true).put(com.norsania.norsania.ui.catalog.subcategories.CatalogSubCategoriesViewModel.class.getName(), true)
                    .put(app.register.RegisterViewModel.class.getName(), true).put(sac.help.SacHelpViewModel.class.getName(), true).put(sms.SMSValidationViewModel.class.getName(), true)
                    .put(app.explore.ExploreViewModel.class.getName(), true).put(app.showcase.ShowcaseViewModel.class.getName(), true).put(com.norsania.norsania.ui.showcase.home.ShowcaseViewModel.class.getName(), true)
                    .put(app.vouchers.VoucherPromoViewModel.class.getName(), true).put(app.wallet.ledger.WalletLedgerViewModel.class.getName(), true).put(app.wallet.returnmoney.WalletReturnMoneyViewModel.class.getName(), true)
                    .put(app.webview2.WebViewModel.class.getName(), true).build());
        }

        authclient.AuthClient googleAuthClient() {
            return loginModule.newGoogleSignInClient(activity);
        }

        usecase.EnvVarFlagUseCase envVarFlagUseCase() {
            return new usecase.EnvVarFlagUseCase(appComponent.sessionApi());
        }

        app.basket8.GetBasketTotal getBasketTotal() {
            return new app.basket8.GetBasketTotal(appComponent.catalogApi());
        }

        app.share2.ShareLauncher shareLauncher() {
            return mgmModule.create(activity, AppComponentImpl.getUtilsModule(appComponent).provideShareUrlComposer());
        }

        /**
         * Builds the key map and a new ViewModelComponentBuilder per call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponent));
        }

        @Override
        public void inject(HelpSACActivity activity) {
            injectHelpSACActivity(activity);
        }

        @Override
        public void inject(DeleteAccountActivity activity) {
            injectDeleteAccountActivity(activity);
        }

        /**
         * Nothing is injected.
         */
        @Override
        public void inject(AppLinkEntryPointActivity activity) {}

        @Override
        public void inject(OrdersActivity activity) {
            injectOrdersActivity(activity);
        }

        @Override
        public void injectLoginEmailActivity(LoginEmailActivity activity) {
            injectLoginEmailActivity2(activity);
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            injectForgotPasswordActivity(activity);
        }

        @Override
        public void inject(MGMActivity activity) {
            injectMGMActivity(activity);
        }

        @Override
        public void inject(com.norsania.norsania.ui.wallet.ledger.activity.WalletLedgerActivity activity) {
            // Sets only basketIcon, inline.
            activity.basketIcon = basketIcon();
        }

        @Override
        public void inject(LoginHomeActivity activity) {
            injectLoginHomeActivity(activity);
        }

        @Override
        public void inject(PersonalInfoActivity activity) {
            injectPersonalInfoActivity(activity);
        }

        @Override
        public void injectAssociateAccountsActivity(AssociateAccountsActivity activity) {
            injectAssociateAccountsActivity2(activity);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void inject(OnboardingSliderActivity activity) {
            injectOnboardingSliderActivity(activity);
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        @Override
        public void inject(InitialActivity activity) {
            injectInitialActivity(activity);
        }

        /**
         * New builder per call.
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponent, activityRetainedComponent, activityComponent);
        }

        app.basket8.AddBasketItem addBasketItem() {
            return new app.basket8.AddBasketItem(appComponent.catalogApi());
        }

        app.analytics.BasketAnalytics basketAnalytics() {
            return new app.analytics.BasketAnalytics(
                    ProvideAnalyticsEventBus.provide(AppComponentImpl.getTrackingModule(appComponent)));
        }

        app.basket.ui.CampaignStore campaignStore() {
            return new app.basket.ui.CampaignStore(new product.mapping.ProductMapper());
        }

        /**
         * Basket delegate over viewController(), rebuilt per call.
         */
        basket.BasketDelegate basketDelegate() {
            return basket.di.SearchFactory.provide(activityNavigationModule, activity, viewController());
        }

        /**
         * Built from the activity and basketViewModel().
         */
        cart.BasketIcon basketIcon() {
            return basket.di.ShippingFactory.provide(activityNavigationModule, activity, basketViewModel());
        }

        app.basket6.BasketViewModel basketViewModel() {
            return basket.di.OrderFactory.provide(activityNavigationModule, activity, observeBasket());
        }

        /**
         * Assembles the main navigator from six use cases built here and the app.analytics.BasketAnalytics built in basketAnalytics().
         * It feeds basketDelegate(), which in turn feeds fragment and search navigation.
         */
        app.basket7.ViewController viewController() {
            return basket.di.PricingFactory.provide(activityNavigationModule, activity, getMyCart(), getBasketTotal(), addBasketItem(), removeVoucher(), new app.productvariant.ConfirmationMessageMapper(), basketAnalytics());
        }

        torrotia.TorrotiaDelegate torrotiaDelegate() {
            return searchNavigationModule.provideTorrotiaDelegate(activity, basketDelegate());
        }

        /**
         * Presenter from the activity, jwtAccess(), envVarFlagUseCase(), a new MemberCounter and
         * locationApi().
         */
        chat.session.ChatBotDelegate chatBotDelegate() {
            return accountModule.createPresenter(activity, jwtAccess(), envVarFlagUseCase(), appComponent.memberCounter(), appComponent.locationApi());
        }

        app.basket8.GetMyCart getMyCart() {
            return new app.basket8.GetMyCart(appComponent.catalogApi());
        }
    }

    /**
     * Fragment component: fills fragment fields from the activity component's delegates, rebuilt
     * for each call.
     */
    private static final class FragmentComponentImpl extends FragmentC {
        private final FragmentComponentImpl fragmentComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * The fragment is not stored.
         */
        FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        private TorrotiaProductDetailFragment injectTorrotiaProductDetailFragment2(
                TorrotiaProductDetailFragment fragment) {
            // Rebuilds the whole basket chain through activityComponent.
            fragment.basketDelegate = activityComponent.basketDelegate();
            return fragment;
        }

        private TorrotiaProductListFragment injectTorrotiaProductListFragment2(
                TorrotiaProductListFragment fragment) {
            fragment.basketDelegate = activityComponent.basketDelegate();
            return fragment;
        }

        private TorrotiaSearchProductListFragment injectTorrotiaSearchProductListFragment2(
                TorrotiaSearchProductListFragment fragment) {
            fragment.basketDelegate = activityComponent.basketDelegate();
            return fragment;
        }

        /**
         * Invite-related fragments each get their own new feature.usecase.GetFeatureLabelUseCase from getFeatureLabelUseCase(), and it is not shared
         * with the activity.
         */
        private com.norsania.norsania.ui.InviteHostFragment injectInviteHostFragment2(com.norsania.norsania.ui.InviteHostFragment fragment) {
            fragment.getFeatureLabelUseCase = getFeatureLabelUseCase();
            return fragment;
        }

        private FlashsaleProductDetailFragment injectFlashsaleProductDetailFragment2(
                FlashsaleProductDetailFragment fragment) {
            fragment.basketDelegate = activityComponent.basketDelegate();
            return fragment;
        }

        private FlashsaleProductListCampaignFragment injectFlashsaleProductListCampaignFragment2(
                FlashsaleProductListCampaignFragment fragment) {
            fragment.basketDelegate = activityComponent.basketDelegate();
            return fragment;
        }

        private FlashsaleProductListCatalogFragment injectFlashsaleProductListCatalogFragment2(
                FlashsaleProductListCatalogFragment fragment) {
            fragment.basketDelegate = activityComponent.basketDelegate();
            return fragment;
        }

        private HelpCategoryFragment injectHelpCategoryFragment(HelpCategoryFragment fragment) {
            // New chat delegate per fragment.
            fragment.chatBotDelegateContract = activityComponent.chatBotDelegate();
            return fragment;
        }

        private HelpDetailFragment injectHelpDetailFragment(HelpDetailFragment fragment) {
            fragment.chatBotDelegateContract = activityComponent.chatBotDelegate();
            return fragment;
        }

        private InvitePopupFragment injectInvitePopupFragment2(InvitePopupFragment fragment) {
            fragment.getImageBannerUrlByFeature = getFeatureLabelUseCase();
            return fragment;
        }

        private MGMLandingFragment injectMGMLandingFragment(MGMLandingFragment fragment) {
            fragment.getFeatureLabelUseCase = getFeatureLabelUseCase();
            fragment.mgmShareDelegateContract = activityComponent.shareLauncher();
            return fragment;
        }

        private MGMVoucherStatusFragment injectMGMVoucherStatusFragment(MGMVoucherStatusFragment fragment) {
            fragment.mgmShareDelegateContract = activityComponent.shareLauncher();
            return fragment;
        }

        /**
         * Three fresh activity-level clients and delegates.
         */
        private MyAccountFragment injectMyAccountFragment(MyAccountFragment fragment) {
            fragment.googleSignInDelegate = activityComponent.googleAuthClient();
            fragment.facebookSignInDelegate = activityComponent.facebookAuthClient();
            fragment.chatBotDelegate = activityComponent.chatBotDelegate();
            return fragment;
        }

        private OrderRefundFlowFragment injectOrderRefundFlowFragment(OrderRefundFlowFragment fragment) {
            fragment.chatBotDelegateContract = activityComponent.chatBotDelegate();
            return fragment;
        }

        private ProductSearchResultsFragment injectProductSearchResultsFragment2(ProductSearchResultsFragment fragment) {
            // This fragment receives a newly constructed CurrencyFormatter instead of anything from
            // the graph.
            fragment.priceMapper = new app.price.CurrencyFormatter();
            return fragment;
        }

        /**
         * Torrotia delegate rebuilt from basketDelegate().
         */
        private SearchfyFragment injectSearchfyFragment(SearchfyFragment fragment) {
            fragment.torrotiaDelegate = activityComponent.torrotiaDelegate();
            return fragment;
        }

        private app.showcase.SearchCatalogFragment injectSearchCatalogFragment2(app.showcase.SearchCatalogFragment fragment) {
            fragment.torrotiaDelegate = activityComponent.torrotiaDelegate();
            return fragment;
        }

        private ShowcaseHomeFragment injectShowcaseHomeFragment(ShowcaseHomeFragment fragment) {
            fragment.torrotiaDelegate = activityComponent.torrotiaDelegate();
            // Shared FieldState from provider 3.
            fragment.appSession = (app.cardform.FieldState) appComponent.provider3.get();
            return fragment;
        }

        @Override
        public void inject(app.validatephone.PhoneValidationDialog fragment) {}

        @Override
        public void injectWebViewFragment(WebViewFragment fragment) {}

        @Override
        public void injectFTBStep2Fragment(FTBStep2Fragment fragment) {}

        @Override
        public void inject(OrderListFragment fragment) {}

        @Override
        public void injectInstallment(InstallmentListFragment fragment) {}

        @Override
        public void inject(HelpDetailFragment fragment) {
            injectHelpDetailFragment(fragment);
        }

        @Override
        public void injectSearchCatalogFragment(app.showcase.SearchCatalogFragment fragment) {
            injectSearchCatalogFragment2(fragment);
        }

        @Override
        public void inject(OrderRefundFlowFragment fragment) {
            injectOrderRefundFlowFragment(fragment);
        }

        @Override
        public void inject(OrderRefundDetailFragment fragment) {}

        @Override
        public void injectProductSearchResultsFragment(ProductSearchResultsFragment fragment) {
            injectProductSearchResultsFragment2(fragment);
        }

        @Override
        public void inject(PersonalInfoFragment fragment) {}

        @Override
        public void injectSubCategories(ProductsSubCategoriesFragment fragment) {}

        @Override
        public void inject(OrderDetailFragment fragment) {}

        @Override
        public void inject(MGMVoucherStatusFragment fragment) {
            injectMGMVoucherStatusFragment(fragment);
        }

        @Override
        public void injectTorrotiaProductDetailFragment(TorrotiaProductDetailFragment fragment) {
            injectTorrotiaProductDetailFragment2(fragment);
        }

        @Override
        public void injectSolnenoWaitingFragment(SolnenoWaitingFragment fragment) {}

        @Override
        public void injectInviteHostFragment(com.norsania.norsania.ui.InviteHostFragment fragment) {
            injectInviteHostFragment2(fragment);
        }

        @Override
        public void inject(MGMLandingFragment fragment) {
            injectMGMLandingFragment(fragment);
        }

        @Override
        public void injectFTBStep1Fragment(FTBStep1Fragment fragment) {}

        @Override
        public void injectSmsValidationFragment(SMSValidationFragment fragment) {}

        @Override
        public void inject(HelpCategoryFragment fragment) {
            injectHelpCategoryFragment(fragment);
        }

        @Override
        public void injectFlashsaleProductListCatalogFragment(FlashsaleProductListCatalogFragment fragment) {
            injectFlashsaleProductListCatalogFragment2(fragment);
        }

        @Override
        public void inject(VoucherListFragment fragment) {}

        @Override
        public void inject(CampaignHomeFragment fragment) {}

        @Override
        public void injectTorrotiaProductListFragment(TorrotiaProductListFragment fragment) {
            injectTorrotiaProductListFragment2(fragment);
        }

        /**
         * Delegates to the activity component, so fragments use the same view-model key set.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void onCategoriesAttached(ProductsCategoriesFragment fragment) {}

        @Override
        public void injectFlashsaleProductListCampaignFragment(FlashsaleProductListCampaignFragment fragment) {
            injectFlashsaleProductListCampaignFragment2(fragment);
        }

        @Override
        public void inject(LegalFragment fragment) {}

        @Override
        public void inject(SACHomeDialog dialog) {}

        /**
         * Wraps a rebuilt searchApi().
         */
        feature.usecase.GetFeatureLabelUseCase getFeatureLabelUseCase() {
            return new feature.usecase.GetFeatureLabelUseCase(appComponent.searchApi());
        }

        @Override
        public void inject(EditPersonalInfoFragment fragment) {}

        @Override
        public void inject(MyAccountFragment fragment) {
            injectMyAccountFragment(fragment);
        }

        @Override
        public void inject(ExpiredCampaignFragment fragment) {}

        @Override
        public void inject(PremiumFragment fragment) {}

        @Override
        public void inject(CEPListFragment fragment) {}

        @Override
        public void injectTorrotiaSearchProductListFragment(TorrotiaSearchProductListFragment fragment) {
            injectTorrotiaSearchProductListFragment2(fragment);
        }

        @Override
        public void injectSeldeZaFragment(SeldeZaFragment fragment) {}

        @Override
        public void inject(NotificationSettingsFragment fragment) {}

        @Override
        public void inject(OrderConfirmationFragment fragment) {}

        @Override
        public void inject(MyGarlaLorFragment fragment) {}

        @Override
        public void inject(SearchfyFragment fragment) {
            injectSearchfyFragment(fragment);
        }

        @Override
        public void inject(ShowcaseHomeFragment fragment) {
            injectShowcaseHomeFragment(fragment);
        }

        @Override
        public void injectFlashsaleProductDetailFragment(FlashsaleProductDetailFragment fragment) {
            injectFlashsaleProductDetailFragment2(fragment);
        }

        @Override
        public void inject(WalletReturnMoneyFragment fragment) {}

        @Override
        public void injectInvitePopupFragment(InvitePopupFragment fragment) {
            injectInvitePopupFragment2(fragment);
        }

        @Override
        public void injectMarketplaceWarningDialog(marketplace.warning.MarketplaceWarningDialog fragment) {}

        @Override
        public void inject(WalletJournalFragment fragment) {}

        @Override
        public void inject(CheckoutFragment fragment) {}

        @Override
        public void inject(CheckoutAddressesFragment fragment) {}

        @Override
        public void injectPreviewFragment(PreviewCampaignFragment fragment) {}

        @Override
        public void inject(EditAddressFragment fragment) {}

        @Override
        public void onBasketAttached(BasketFragment fragment) {}

        @Override
        public void inject(MGMInvitationsFragment fragment) {}
    }

    /**
     * Builds a service component. A service must be supplied through service() before build() is called.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private Service service;
        private final AppComponentImpl appComponent;

        @Override
        public ServiceC build() {
            // Throws IllegalStateException if no service was set.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = (Service) Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Collects a handle and lifecycle; build() creates 20 new modules.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public ViewModelC build() {
            // Both must be set, otherwise IllegalStateException.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, new app.campaign.SavedStateExtras(), new promo.args.ListArgsReader(),
                    new CampaignArgsReader(), new app.checkout.di.CheckoutDelegateFactory(), new app.di4.MapperModule(), new app.product.args.SavedStateArgs(), new com.norsania.norsania.ui.products.flashsale.catalog.CategoryIdReader(), new app.campaign.args.CampaignCategoryArgs(),
                    new app.mgm.injection.SavedStateArgsReader(), new r20.MainModule(), new app.personalinfo.PersonalInfoModule(), new returns.args.ReturnArgsReader(), new app.productsearch.SearchTermReader(), new briteria.BriteRiaProviders(),
                    new app.category.CategoryPkReader(), new help.detail.HelpDetailReader(), new analytics.di.TrackingProvider(), new com.norsania.norsania.ui.showcase.home.ClassificationReader(), new app.savedstate.SavedStateReader(), new app.webview2.WebViewArgsReader(),
                    savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
            viewModelLifecycle = (dagger.hilt.android.ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
            return this;
        }

        private ViewModelComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Fragment builder; fragment is required.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        @Override
        public FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Activity builder; activity is required.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public xu.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Creates five new modules per activity component.
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, new app.search.navigation.SearchNavigationModule(), new basket.di.BasketModule(),
                    new app.chatbot.factory.ChatbotPresenterFactory(), new auth.signin.SignInClients(), new app.sharing.ShareComposerFactory(), activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Retained-component builder; the holder is required.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedC build() {
            // Throws IllegalStateException if the holder was never set.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(holder);
            return this;
        }

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }
}
