/*
 * Supplies application-wide objects to Dagger, all derived from the NorsaniaApplication passed to
 * the constructor. Every method except provideLocale is @Singleton, so each object is built once
 * per component that installs this module. Most managers receive the component returned by
 * ComponentFactory.getAppComponent(mApp). BasketManager, CheckOutManager, MyAccountManager and
 * EnvironmentManager instead take their collaborators as parameters, which Dagger resolves from
 * other bindings. One chain crosses methods: provideTimeProvider feeds getHeaderDataFastCache,
 * whose cache is in turn injected into providesMyAccountManager.
 */
package com.norsania.norsania.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

import com.ad4screen.sdk.A4S;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.app.TimeProvider;
import com.norsania.norsania.di.component.ComponentFactory;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.helpers.fabric.FabricErrorReporter;
import com.norsania.norsania.manager.AddressInfoTypesManager;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.manager.ChatProviderManager;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.manager.FastCache;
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
import com.norsania.norsania.marketplace.managers.TrackerManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager;
import com.norsania.norsania.marketplace.view.search.SearchConfig;
import com.norsania.norsania.marketplace.view.search.SearchQueryValidator;
import com.norsania.norsania.model.myaccount.HeaderData;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.ws.retrofit.api.BasketApi;
import com.norsania.norsania.ws.retrofit.api.CheckoutApi;
import com.norsania.norsania.ws.retrofit.api.EnvironmentApi;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * This value is paired with TimeUnit.MILLISECONDS in getSearchConfig, so SearchConfig receives
     * 350 ms.
     */
    private static final int SEARCH_DEBOUNCED_TIME = 350;

    /**
     * The only state in the module. Every provider method reads it, so the module must be
     * constructed with a non-null application.
     */
    private final NorsaniaApplication mApp;

    public AppModule(NorsaniaApplication app) {
        mApp = app;
    }

    @Provides @Singleton
    public Context provideContext() {
        // Returning the application context rather than an Activity ties singletons that hold this
        // Context to the application's lifetime instead of a single screen.
        return mApp.getApplicationContext();
    }

    @Provides @Singleton
    public SharedPreferences provideSharedPreferences() {
        // This is the app's default preferences file, so every consumer of this binding reads and
        // writes the same store.
        return PreferenceManager.getDefaultSharedPreferences(mApp);
    }

    @Provides @Singleton
    public Application provideApplication() {
        return mApp;
    }

    @Provides @Singleton
    public A4S provideA4S() {
        return A4S.get(mApp);
    }

    @Provides @Singleton
    public OneTrustSDKManager provideOneTrustSdkManager() {
        return new OneTrustSDKManager();
    }

    @Provides @Singleton
    public NotificationManagerCompat provideNotificationManagerCompat() {
        return NotificationManagerCompat.from(mApp);
    }

    @Provides @Singleton
    public ReturnsManager provideReturnsManager() {
        // The same pattern repeats for the managers below. Each one is handed the component
        // obtained through ComponentFactory rather than individual dependencies.
        return new ReturnsManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public ImagesManager provideImagesManager() {
        return new ImagesManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public BasketManager provideBasketManager(Context c, BasketApi basketApi, BasketMarketplaceManager basketMarketplaceManager) {
        return new BasketManager(c, basketApi, basketMarketplaceManager);
    }

    @Provides @Singleton
    public SessionManager provideSessionManager() {
        return new SessionManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public SponsorManager provideSponsorManager() {
        return new SponsorManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public CheckOutManager providesCheckOutManager(CheckoutApi checkoutApi) {
        return new CheckOutManager(checkoutApi);
    }

    @Provides @Singleton
    public DropPointManager providesDropPointManager() {
        return new DropPointManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public CreditCardsManager providesCreditCardsManager() {
        return new CreditCardsManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public MemberManager providerMemberApiService() {
        return new MemberManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public OrdersManager providesOrdersManager() {
        return new OrdersManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public ChatProviderManager providesChatProviderManager() {
        return new ChatProviderManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public AddressInfoTypesManager providesStreetTypesManager() {
        return new AddressInfoTypesManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public ProductManager providesProductManager() {
        return new ProductManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public ProductDetailManager providesProductDetailManager() {
        return new ProductDetailManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public BasketMarketplaceManager providesBasketMarketplaceManager() {
        return new BasketMarketplaceManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public BasketStatusManager providesBasketStatusManager() {
        return new BasketStatusManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public TrackerManager providesTrackerManager() {
        return new TrackerManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public ShowcaseManager providesShowcaseManager() {
        return new ShowcaseManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public MyAccountManager providesMyAccountManager(MyAccountApi api, FastCache<HeaderData> cache) {
        // The cache comes from getHeaderDataFastCache, so this manager indirectly depends on the
        // singleton TimeProvider.
        return new MyAccountManager(api, cache);
    }

    @Provides @Singleton
    public NotificationsManager providesNotificationsManager() {
        return new NotificationsManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public CEPDataManager providesCEPDataManager() {
        return new CEPDataManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public FitAnalyticsManager providesFitAnalyticsManager() {
        return new FitAnalyticsManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides @Singleton
    public ABTestManager providesABTestManager() {
        return new ABTestManager();
    }

    @Provides @Singleton
    public SuggestionsManager providesSuggestionsManager() {
        return new SuggestionsManager(ComponentFactory.getAppComponent(mApp));
    }

    @Provides
    @Singleton
    public EnvironmentManager providesEnvironmentManager(EnvironmentApi api) {
        return new EnvironmentManager(api);
    }


    @Provides
    @Singleton
    public SearchQueryValidator getSearchQueryValidator() {
        return new SearchQueryValidator(3);
    }

    @Provides
    @Singleton
    public SearchConfig getSearchConfig() {
        // SearchConfig is given the 350 ms interval and RxJava's computation scheduler, a shared
        // pool for CPU-bound work.
        return new SearchConfig(SEARCH_DEBOUNCED_TIME, TimeUnit.MILLISECONDS, Schedulers.computation());
    }

    /**
     * Left unscoped, so each injection calls Locale.getDefault() again and picks up any change to
     * the default locale made since the last call.
     */
    @Provides
    public Locale provideLocale() {
        return Locale.getDefault();
    }

    @Provides
    @Singleton
    public ErrorReporter provideErrorReporter() {
        return new FabricErrorReporter();
    }

    @Provides
    @Singleton
    public TimeProvider provideTimeProvider() {
        // The method reference satisfies TimeProvider by calling System.currentTimeMillis on each
        // request, so readings are live wall-clock milliseconds.
        return System::currentTimeMillis;
    }

    @Provides
    @Singleton
    public FastCache<HeaderData> getHeaderDataFastCache(TimeProvider timeProvider) {
        // The FastCache receives a 1 MINUTES setting and the singleton TimeProvider, so its time
        // readings come from System.currentTimeMillis.
        return new FastCache<>(1, TimeUnit.MINUTES, timeProvider);
    }

    @Provides
    @Singleton
    public PackageInfo providePackageInfo() {
        PackageInfo pInfo = null;
        try {
            // Flags of 0 request the basic package record without optional extras such as
            // signatures or activities.
            pInfo = mApp.getPackageManager().getPackageInfo(mApp.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and execution continues to the return below.
            e.printStackTrace();
        }
        return pInfo;
    }

}
