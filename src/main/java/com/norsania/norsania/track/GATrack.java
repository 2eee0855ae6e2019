/*
 * Sends Google Analytics screen views, events and enhanced-ecommerce hits for the app through a
 * single enum instance. Public track methods put page-specific custom dimensions on a HitBuilders
 * builder and pass it to trackView or trackEvent. Those two add the per-hit dimensions, the
 * one-shot session dimensions when armed, and any pending attribution campaign, then send through
 * the tracker cached for the current country. The shop, merchandising and vertical contexts are
 * shared state: list and home trackers set them and later product, basket and checkout hits read
 * them, so the order of calls decides what those dimensions carry. initialize must run before any
 * hit can be sent, and setEnabled(false) makes every track method return before sending anything.
 */
package com.norsania.norsania.track;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.norsania.norsania.app.ListMode;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.manager.AttributionManager;
import com.norsania.norsania.marketplace.managers.TrackerConfigurationProvider;
import com.norsania.norsania.marketplace.utils.CustomDimensionsMarketplace;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean;
import com.norsania.norsania.model.campaign.SectionElementCampaign;
import com.norsania.norsania.model.category.CategoriesData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.escaparate.Showcase;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.product.ProductsDataBean;
import com.norsania.norsania.model.products.ProductsDataLegacy;
import com.norsania.norsania.model.tracking.MemberTracking;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.utils.CString;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-constant enum used as the process-wide instance; the context fields, flags and the
 * tracker cache all live on it.
 */
public enum GATrack {
    Instance;

    /**
     * Set by initialize. getTracker creates no tracker while it is null, and addHitDimensionsView
     * uses it as the Context for the package version lookup.
     */
    private NorsaniaApplication application;
    /**
     * Supplies the configuration passed to newTracker each time a country's tracker is first
     * created.
     */
    private TrackerConfigurationProvider configurationProvider;

    public static final String NOT_AVAILABLE = "N/A";
    /**
     * Sent as custom dimension 20. trackProductCategories and trackClassificationPage set it as
     * "pk.name", and product, basket and checkout views read it later.
     */
    private String verticalContext = "";
    /**
     * Sent as dimension 7. trackProductFromList sets it to FLASH_SALES and
     * trackProductOfProductListActivity to PRODUCT_FILTER. trackProductDetail uses it to choose
     * between the 21/22 and the 23–25 category dimensions.
     */
    private String shopContext = "";
    /**
     * Sent as dimension 10 on product and basket views; set together with shopContext by the two
     * list trackers.
     */
    private String merchandisingContext = "";
    /**
     * Sent as dimension 71 on each hit built through addHitDimensionsView or
     * addHitDimensionsEvent; nothing in this class assigns it, so it goes out with its initial
     * value.
     */
    private String experiment = "";
    public static final String PRIVATE = "private"; //access the main sections of the app siendo identificado
    public static final String PUBLIC = "public"; //access the main sections without signing in
    /**
     * Sent as dimension 55 by the session dimensions, the cart add/remove events and the purchase
     * event.
     */
    public static final String CHANNEL = "mobile";
    public static String MEMBER_PK;
    /**
     * Mutable flag string sent as session dimension 41, starting at "0".
     */
    public static String FACEBOOK_LOGIN = "0";
    private static final String TAG = GATrack.class.getSimpleName();
    private static final String CLICK = "click";
    private static final String BUY = "buy";
    private static final String SELECT = "select";
    /**
     * One-shot switch read and cleared by the next trackView, so session dimensions go on exactly
     * one screen view after it is set. It is public and static, so code outside this class can arm
     * it too.
     */
    public static boolean SET_SESSION_DIMENSIONS = false;
    public static boolean NEW_SESSION = false;
    /**
     * Sent as session dimension 37.
     */
    public static String MGM = "0";
    public static final String VARIANT_A = "-a";
    public static final String VARIANT_B = "-b";
    /**
     * Category of the cart add/remove events, set both on the builder and in the trackEvent call
     * that finally applies it.
     */
    public static final String EE_COM_EVENT_CATEGORY = "EEcommerce";



    /**
     * Page contexts for dimensions
     */
    public static final String HOME = "home";
    public static final String PRODUCT_CATEGORY = "productsCategory";
    public static final String PRODUCT_PAGE = "productPage";
    public static final String PRODUCT_FILTER = "productFilter";
    public static final String FLASH_CATEGORY = "flashCategory";
    public static final String CAMPAIGN_CAT_PAGE = "campaignCatpage";
    public static final String MYACCOUNT = "myAccount";
    public static final String CAMPAIGN_CATEGORY = "campaignCategory";
    public static final String ADD_TO_CART_ACTION = "addToCart";
    public static final String REMOVE_FROM_CART_ACTION = "removeFromCart";
    public static final String CHECKOUT_USER = "checkoutUser";
    public static final String CHECKOUT_ADDRESS = "checkoutAddress";
    public static final String CHECKOUT_PAYMENT = "checkoutPayment";
    public static final String CHECKOUT_CONFIRMATION = "checkoutConfirmation";
    public static final String CHECKOUT_SUMMARY = "checkoutSummary";
    public static final String CHECKOUT = "checkout";

    /**
     * Shop Contexts for dimensions
     */
    public static final String FLASH_SALES = "seltaRia";
    public static final String PREMIUM = "premium";
    public static final String PRODUCT_FILTER_CATEGORY = "productFilterCategory"; // merchandising context of the product filter

    public static final String STORED_CARD = "stored_card";

    /**
     * Returns the single enum constant, the same object as GATrack.Instance.
     */
    public static GATrack getInstance() {
        return Instance;
    }

    /**
     * Initialize the analytics implementation
     *
     * @param application
     * @param configurationProvider
     */
    public void initialize(NorsaniaApplication application, TrackerConfigurationProvider configurationProvider) {
        // getTracker reads both values, so until this runs no tracker exists and view and event
        // sends are skipped. The cart event helpers and addHitDimensionsView dereference the
        // results directly and need it to have run.
        this.application = application;
        this.configurationProvider = configurationProvider;
    }

    public String getVerticalContext() {
        return verticalContext;
    }

    public void setVerticalContext(String verticalContext) {
        this.verticalContext = verticalContext;
    }

    public String getShopContext() {
        return shopContext;
    }

    public void setShopContext(String shopContext) {
        this.shopContext = shopContext;
    }

    public String getMerchandisingContext() {
        return merchandisingContext;
    }

    public void setMerchandisingContext(String merchandisingContext) {
        this.merchandisingContext = merchandisingContext;
    }

    /**
     * Trackers keyed by country code, filled lazily by getTracker. Entries are never removed, so
     * switching country and back reuses the first tracker made for that country.
     */
    final Map<String, Tracker> mTrackersOLD = new HashMap<>();

    /**
     * Checked first in most methods; the private builder helpers return null instead of a builder
     * when it is false.
     */
    private boolean isEnabled = true;

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Tracker of the current country, created on first use
     *
     * @return the tracker, or null if the application is not initialized
     */
    public Tracker getTracker() {


        // The cache key is the current country's code, so each country gets its own tracker, built
        // from whatever configuration the provider returns at that moment.
        String key = DomainData.Instance.getCountry().getCode();

        // With no application yet nothing is cached and the lookup below returns null; the next
        // call tries again.
        if (!mTrackersOLD.containsKey(key)) {
            if (application != null) {
                Tracker tracker = GoogleAnalytics.getInstance(application)
                        .newTracker(configurationProvider.getGoogleAnalyticsConfiguration());
                // Advertising ID collection is switched on once, when the tracker is created.
                tracker.enableAdvertisingIdCollection(true);
                mTrackersOLD.put(key, tracker);
            }
        }

        return mTrackersOLD.get(key);
    }

    /**
     * Tracking view
     *
     * @param name
     */
    public void trackView(String name) {
        // Screen view with only the standard hit dimensions and no page-specific ones.
        trackView(name, null);
    }

    public void trackViewWithSessionDimensions(String name) {
        // Arms the one-shot flag so the trackView call right after it adds session dimensions;
        // trackView clears it again.
        SET_SESSION_DIMENSIONS = true;
        trackView(name, null);
    }

    public void trackPage(String page, String name) {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        // Dimension 8 is the page context; trackView adds the standard dimensions on top of it.
        screenViewBuilder.setCustomDimension(8, page);
        trackView(name, screenViewBuilder);
        L.LOGD(TAG, "___dim 8 (pageContext): " + page);
    }

    /**
     * Tracking view
     *
     * @param name
     * @param builder
     */
    public void trackView(String name, HitBuilders.ScreenViewBuilder builder) {
        if (!isEnabled)
            return;

        L.LOGD(TAG, "========================================================================");
        L.LOGD(TAG, "trackView: " + name);

        // A null builder is allowed and replaced by a fresh one.
        if (builder == null) {
            builder = new HitBuilders.ScreenViewBuilder();
        }

        // Paths under /public count as signed-out views and get PUBLIC as dimension 6, all others
        // PRIVATE. For example, "/public/home" is public and "/home/index/3" is private. The name
        // must not be null.
        boolean isPublic = name.startsWith("/public");

        // The stored application is used as the Context here, so initialize must have run before
        // this line.
        builder = addHitDimensionsView(application, isPublic, builder);

        // Session dimensions go on before trackProvider runs because trackProvider clears the
        // attribution provider, which dimension 51 reads.
        if (SET_SESSION_DIMENSIONS) {
            builder = addSessionDimensionsView(builder);
            SET_SESSION_DIMENSIONS = false;
        }

        // Attaches campaign parameters only when an attribution provider is pending, and reading
        // it consumes it.
        trackProvider(builder);

        sendWithTrackers(name, builder);

    }

    /**
     * Send the screen view with the current tracker
     *
     * @param screen
     * @param builder
     */
    private void sendWithTrackers(String screen, HitBuilders.ScreenViewBuilder builder) {
        if (!isEnabled)
            return;

        // Without a tracker (initialize not yet called) the hit is dropped without error.
        Tracker tracker = getTracker();
        if (tracker != null) {
            // setPage stays on the tracker and so also applies to later hits from it, while the
            // pageview hit type and the document title are set on this hit only.
            tracker.setPage(screen);
            tracker.send(builder.set("&t", "pageview").set("&dt", screen).build());
        }
    }

    /**
     * Tracking events
     *
     * @param category
     * @param action
     * @param label
     * @param value
     * @param builder
     */
    public void trackEvent(String category, String action, String label, long value, HitBuilders.EventBuilder builder) {
        // Interactive variant of the full trackEvent.
        trackEvent(category, action, label, value, false, builder);
    }

    public void trackErrorCode(String url, String code) {
        // Category "Error", with the URL as action and the code as label. For example,
        // ("/api/cart", "500") gives action "/api/cart" and label "500". The concatenation turns a
        // null code into the label "null".
        trackEvent("Error", url, "" + code, 0, createEventBuilderWithCDMemberPK());
    }

    /**
     * Tracking events
     *
     * @param category
     * @param action
     * @param label
     * @param value
     * @param nonInteractive indicates if event is nonInteractive_event on Screen Reporting tool
     * @param builder
     */
    public void trackEvent(String category, String action, String label, long value, boolean nonInteractive, HitBuilders.EventBuilder builder) {
        if (!isEnabled)
            return;

        L.LOGD(TAG, "========================================================================");
        L.LOGD(TAG, "trackEvent: {" + "categoryId=" + category + ", actionId=" + action + ", labelId=" + label + ", value=" + value + ", nonInteractive " + nonInteractive + "}");

        // Category, action, label and value always come from the arguments and replace any already
        // on a caller's builder; the caller's custom dimensions and product data stay.
        if (builder != null) {

            builder.setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value);
        } else {
            builder = new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value);
        }

        // Replaces dimension 54 with a fresh timestamp and 71 with experiment. It sets dimension 1
        // only when the member PK is non-empty, so a preset value survives an empty PK.
        builder = addHitDimensionsEvent(builder);

        // Non-interaction events do not count as engagement in Google Analytics session metrics
        // such as bounce rate.
        if (nonInteractive) {
            Boolean nonInteractionEvent = Boolean.valueOf(true);
            builder.setNonInteraction(true);
        }

        // Like trackView, consumes any pending attribution provider, so only the first hit after
        // attribution carries campaign parameters.
        trackProvider(builder);

        // Dropped silently when no tracker exists.
        Tracker tracker = getTracker();
        if (tracker != null) {

            tracker.send(builder.build());

        }
    }


    public void trackTransaction(HitBuilders.EventBuilder builder, String transactionId, double revenue, double tax, double shipping) {
        // Sends nothing itself. It sets the currency on the tracker, where it stays for every
        // later hit, and attaches a purchase ProductAction to the caller's builder, which the
        // caller must send. Without a tracker the builder gets no purchase action.
        if (!isEnabled)
            return;

        L.LOGD(TAG, "========================================================================");
        L.LOGD(TAG, "trackTransaction: {" + "transactionId=" + transactionId + ", total=" + revenue + ", tax=" + tax + ", shipping=" + shipping + "}");

        Tracker tracker = getTracker();
        if (tracker != null) {
            tracker.set("&cu", DomainData.Instance.getCountry().getCurrency());
            ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
            productAction.setTransactionId(transactionId)
                    .setTransactionRevenue(revenue)
                    .setTransactionShipping(shipping)
                    .setTransactionTax(tax);
            builder.setProductAction(productAction);
        }
        L.LOGD(TAG, "========================================================================");
    }


    public void trackItem(HitBuilders.EventBuilder builder, String transactionId, String sku, double price, int quantity, String name, String category, String brand, String cd82) {
        // Appends one Product to the caller's builder without sending it. transactionId is only
        // logged, the sku becomes the product ID, and product dimension 82 carries cd82.
        if (!isEnabled)
            return;

        L.LOGD(TAG, "========================================================================");
        L.LOGD(TAG, "trackItem: {" + "transactionId=" + transactionId + ", SKU=" + sku + ", price=" + price + ", quantity=" + quantity + ", description=" + name + ", category=" + category + "}");

        if (getTracker() != null) {
            Product product = new Product();
            product.setName(name)
                    .setId(sku)
                    .setCategory(category)
                    .setPrice(price)
                    .setQuantity(quantity)
                    .setBrand(brand);


            product.setCustomDimension(82, cd82);

            builder.addProduct(product);
        }
        L.LOGD(TAG, "========================================================================");
    }

    private HitBuilders.ScreenViewBuilder addHitDimensionsView(Context context, boolean isPublic, HitBuilders.ScreenViewBuilder builder) {
        // Adds dimension 1 (member PK, only when non-empty), 3 (app version name), 6 (public or
        // private), 54 (timestamp) and 71 (experiment). It returns null when disabled, which
        // callers avoid by checking isEnabled first.
        if (!isEnabled)
            return null;

        if (builder == null) {
            builder = new HitBuilders.ScreenViewBuilder();
        }

        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        String timeStamp = Utils.getCurrentTimeStamp();
        PackageInfo packageInfo;

        try {
            // If this lookup throws NameNotFoundException, none of the dimensions below are set
            // and the builder comes back as it was.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (memberPK != null && !memberPK.isEmpty()) {
                builder.setCustomDimension(1, memberPK);
                L.LOGD(TAG, "___dim 1 (memberPK): " + memberPK);
            }
            if (packageInfo != null) {
                builder.setCustomDimension(3, packageInfo.versionName);
                L.LOGD(TAG, "___dim 3 (version): " + packageInfo.versionName);
            }
            if (isPublic) {
                builder.setCustomDimension(6, PUBLIC);
                L.LOGD(TAG, "___dim 6 (loginContext): " + PUBLIC);
            } else {
                builder.setCustomDimension(6, PRIVATE);
                L.LOGD(TAG, "___dim 6 (loginContext): " + PRIVATE);
            }
            builder.setCustomDimension(54, timeStamp);
            L.LOGD(TAG, "___dim 54 (timeStamp): " + timeStamp);
            builder.setCustomDimension(71, experiment);
            L.LOGD(TAG, "___dim 71 (experiment): " + experiment);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return builder;
    }

    private HitBuilders.ScreenViewBuilder addSessionDimensionsView(HitBuilders.ScreenViewBuilder builder) {
        // Adds the session-scoped dimensions: member channels, session, member, activation,
        // publisher, demographic, purchase-history, attribution, country and channel (18, 29–41,
        // 43–49, 51, 53, 55).
        if (!isEnabled)
            return null;

        if (builder == null) {
            builder = new HitBuilders.ScreenViewBuilder();
        }

        String memberPK = MyaccountData.sharedInstance().getMemberPK();

        // For a signed-out user the builder comes back unchanged. trackView still clears the
        // one-shot flag, so the session dimensions are not retried on the next view.
        if (TextUtils.isEmpty(memberPK)) {
            return builder;
        }

        try {

            // Reads the provider before trackProvider clears it, so dimension 51 gets the raw
            // provider string rather than the utm form.
            String sessionPK = AttributionManager.sharedInstance().getSessionID();
            String provider = AttributionManager.sharedInstance().getProvider();
            String countryPK = DomainData.Instance.getCountry().getCode() + "";

            // memberActivated data
            MemberActivatedHelper activatedHelper = MemberActivatedHelper.getFor(MyaccountData.sharedInstance().getMemberActivatedData());
            String monthActivated = activatedHelper.getMonthActivated();
            String daysSinceActivated = activatedHelper.getDaysSinceActivated();
            String monthsSinceActivated = activatedHelper.getMonthsSinceActivated();

            // Member data
            MemberDataHelper memberDataHelper = MemberDataHelper.getFor(MyaccountData.sharedInstance().getMemberData());
            String gender = memberDataHelper.getSex();
            String age = memberDataHelper.getAge();
            String familyHash = memberDataHelper.getPublisherCode();
            String channelId = memberDataHelper.getPublisherChannel();
            String subChannelId = memberDataHelper.getPublisherSubChannel();

            // "N/A" when there is no member tracking data
            String month1stPurchase = "N/A";
            String daysSince1stPurchase = "N/A";
            String monthsSince1stPurchase = "N/A";
            String monthLastPurchase = "N/A";
            String daysSinceLastPurchase = "N/A";
            String monthsSinceLastPurchase = "N/A";
            String ordersNumber = "N/A";

            // With tracking data, each count becomes a string by concatenation, so ordersNumber 3
            // becomes "3"; the month fields are copied as they are. Without it, all seven stay
            // "N/A".
            MemberTracking memberTracking = TrackingAnalyticsManager.INSTANCE.getMemberTracking();
            if (memberTracking != null) {
                month1stPurchase = memberTracking.month1stPurchase;
                daysSince1stPurchase = memberTracking.daysSince1stPurchase + "";
                monthsSince1stPurchase = memberTracking.monthsSince1stPurchase + "";
                monthLastPurchase = memberTracking.monthLastPurchase;
                daysSinceLastPurchase = memberTracking.daysSinceLastPurchase + "";
                monthsSinceLastPurchase = memberTracking.monthsSinceLastPurchase + "";
                ordersNumber = memberTracking.ordersNumber + "";
            }


            // Values are all gathered before the first dimension is set, so a failure while
            // gathering leaves none of these dimensions on the builder.
            builder.setCustomDimension(18, MyaccountData.sharedInstance().getMemberChannels());
            builder.setCustomDimension(29, sessionPK);
            builder.setCustomDimension(30, memberPK);
            builder.setCustomDimension(31, monthActivated);
            builder.setCustomDimension(32, daysSinceActivated);
            builder.setCustomDimension(33, monthsSinceActivated);
            builder.setCustomDimension(34, familyHash);
            builder.setCustomDimension(35, channelId);
            builder.setCustomDimension(36, subChannelId);
            builder.setCustomDimension(37, MGM);
            builder.setCustomDimension(38, gender);
            builder.setCustomDimension(39, age);
            // Dimension 40 is always the constant "1".
            builder.setCustomDimension(40, "1");
            builder.setCustomDimension(41, FACEBOOK_LOGIN);

            builder.setCustomDimension(43, month1stPurchase);
            builder.setCustomDimension(44, daysSince1stPurchase);
            builder.setCustomDimension(45, monthsSince1stPurchase);
            builder.setCustomDimension(46, monthLastPurchase);
            builder.setCustomDimension(47, daysSinceLastPurchase);
            builder.setCustomDimension(48, monthsSinceLastPurchase);
            builder.setCustomDimension(49, ordersNumber);

            builder.setCustomDimension(51, provider);
            builder.setCustomDimension(53, countryPK);
            builder.setCustomDimension(55, CHANNEL);

            L.LOGD(TAG, "___dim 29 (sessionPK): " + sessionPK);
            L.LOGD(TAG, "___dim 30 (memberPK): " + memberPK);
            L.LOGD(TAG, "___dim 31 (monthActivated): " + monthActivated);
            L.LOGD(TAG, "___dim 32 (daysSinceActivated): " + daysSinceActivated);
            L.LOGD(TAG, "___dim 33 (monthsSinceActivated): " + monthsSinceActivated);
            L.LOGD(TAG, "___dim 34 (publisherCode): " + familyHash);
            L.LOGD(TAG, "___dim 35 (publisherChannel): " + channelId);
            L.LOGD(TAG, "___dim 36 (publisherSubChannel): " + subChannelId);
            L.LOGD(TAG, "___dim 37 (mgm): " + MGM);
            L.LOGD(TAG, "___dim 38 (gender): " + gender);
            L.LOGD(TAG, "___dim 39 (age): " + age);
            L.LOGD(TAG, "___dim 40 (mobile): " + 1);
            L.LOGD(TAG, "___dim 41 (facebook): " + FACEBOOK_LOGIN);
            L.LOGD(TAG, "___dim 43 (month1stPurchase): " + month1stPurchase);
            L.LOGD(TAG, "___dim 44 (daysSince1stPurchase): " + daysSince1stPurchase);
            L.LOGD(TAG, "___dim 45 (monthsSince1stPurchase): " + monthsSince1stPurchase);
            L.LOGD(TAG, "___dim 46 (monthLastPurchase): " + monthLastPurchase);
            L.LOGD(TAG, "___dim 47 (daysSinceLastPurchase): " + daysSinceLastPurchase);
            L.LOGD(TAG, "___dim 48 (monthsSinceLastPurchase): " + monthsSinceLastPurchase);
            L.LOGD(TAG, "___dim 49 (ordersNumber): " + ordersNumber);
            L.LOGD(TAG, "___dim 51 (provider): " + provider);
            L.LOGD(TAG, "___dim 53 (countryId): " + countryPK);
            L.LOGD(TAG, "___dim 55 (channel): " + CHANNEL);

        } catch (Exception e) {
            // Any exception is logged and the builder is returned with whatever was set before it.
            L.LOGE(this.getClass().getSimpleName(), TAG + " addSessionDimensionsView", e);
        }

        return builder;
    }

    private HitBuilders.EventBuilder addHitDimensionsEvent(HitBuilders.EventBuilder builder) {
        // Event counterpart of addHitDimensionsView: sets dimension 1 when the member PK is
        // non-empty, plus 54 and 71, but no version or login context.
        if (!isEnabled)
            return null;

        if (builder == null) {
            builder = new HitBuilders.EventBuilder();
        }

        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        String timestamp = Utils.getCurrentTimeStamp();

        if (memberPK != null && !memberPK.isEmpty()) {
            builder.setCustomDimension(1, memberPK);
            L.LOGD(TAG, "___dim 1 (memberPK): " + memberPK);
        }
        builder.setCustomDimension(54, timestamp);
        L.LOGD(TAG, "___dim 54 (timesTamp): " + timestamp);
        builder.setCustomDimension(71, experiment);
        L.LOGD(TAG, "___dim 71 (experiment): " + experiment);
        return builder;
    }

    /**
     * Tracks the category view of a flash campaign.
     *
     * @param productsDataBean
     */
    public void trackProductFromList(ProductsDataBean productsDataBean, int campaignPK, int categoryPK) {
        // Sends a campaign-category screen view, then an ecomm>viewCategory event. It also sets
        // the shop and merchandising contexts that trackProductDetail and trackBasket read later.
        // Dimensions 21 and 22 are "pk.name" of the parent and the current category.
        if (!isEnabled)
            return;

        String br1stLevelWebCategory = "";
        String br2ndLevelWebCategory = "";
        String campaignName = "";

        if(productsDataBean!= null && productsDataBean.getCategoryData() != null){
            br1stLevelWebCategory = productsDataBean.getCategoryData().getParentPK()+ "." + productsDataBean.getCategoryData().getParentName();
            br2ndLevelWebCategory = productsDataBean.getCategoryData().getPK() + "." + productsDataBean.getCategoryData().getName();
            // When the listed category is the all-products root, the PK in dimension 22, the view
            // path and the event is swapped for the campaign's first real category. For example,
            // tree [allProducts, 42, 57] gives 42 and tree [12, ...] gives 12. A tree of only
            // [allProducts], or an empty one, keeps the passed categoryPK.
            if (CategoriesData.isCategoryAllProducts(productsDataBean.getCategoryData().getPK())) {
                //use the first category of the campaign tree that is not the root "all products"
                List<CategoriesData> categories = EscaparateData.Instance.getCampaignCategoryTreeBeanFromPK(campaignPK).getCategoriesData();
                if (!categories.isEmpty()) {
                    int firstLevelPK = !CategoriesData.isCategoryAllProducts(categories.get(0).getPK()) ? categories.get(0).getPK() : (categories.size() > 1 ? categories.get(1).getPK() : categoryPK);
                    categoryPK = firstLevelPK;
                    br2ndLevelWebCategory = firstLevelPK + "." + productsDataBean.getCategoryData().getName();
                }
            }

            if(productsDataBean.getCampaignData() != null){
                campaignName = productsDataBean.getCampaignData().getCampaignName();
            }
        }

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        // These contexts stay set for later product and basket hits until another tracker changes
        // them.
        setShopContext(FLASH_SALES);
        setMerchandisingContext(FLASH_CATEGORY);
        screenViewBuilder.setCustomDimension(7, FLASH_SALES);
        screenViewBuilder.setCustomDimension(8, CAMPAIGN_CATEGORY);
        screenViewBuilder.setCustomDimension(12, String.valueOf(campaignPK));
        screenViewBuilder.setCustomDimension(13, campaignName);
        screenViewBuilder.setCustomDimension(20, getInstance().getVerticalContext());
        screenViewBuilder.setCustomDimension(21, br1stLevelWebCategory);
        screenViewBuilder.setCustomDimension(22, br2ndLevelWebCategory);
        // For example, campaign 7 and category 42 give "/shopwindow/campaign/7/category/42".
        trackView(String.format("/shopwindow/campaign/%s/category/%s", campaignPK, categoryPK), screenViewBuilder);

        L.LOGD(TAG, "___dim 7 (shopContext): " + FLASH_SALES);
        L.LOGD(TAG, "___dim 8 (pageContext): " + CAMPAIGN_CATEGORY);
        L.LOGD(TAG, "___dim 12 (campaignPK): " + String.valueOf(campaignPK));
        L.LOGD(TAG, "___dim 13 (campaignName): " + campaignName);
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getInstance().getVerticalContext());
        L.LOGD(TAG, "___dim 21 (br1stLevelWebCategory): " + br1stLevelWebCategory);
        L.LOGD(TAG, "___dim 22 (br2ndLevelWebCategory): " + br2ndLevelWebCategory);

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        // Event dimensions 2 and 3 repeat the campaign PK and the possibly swapped category PK,
        // which are also the event's action and label.
        builder.setCustomDimension(2, String.valueOf(campaignPK));
        builder.setCustomDimension(3, String.valueOf(categoryPK));
        trackEvent("ecomm>viewCategory", String.valueOf(campaignPK), String.valueOf(categoryPK), 0, builder);
    }

    public void trackProductOfProductListActivity(String categoryPK) {
        // Sends the product-filter category view with dimensions 23–25 built as "pk.name" from the
        // legacy breadcrumbs. It sets shop context PRODUCT_FILTER and merchandising context
        // PRODUCT_FILTER_CATEGORY for later product and basket hits.
        if (!isEnabled)
            return;

        String pf1stLevelCategory = "";
        String pf2ndLevelCategory = "";
        String pf3rdLevelCategory = "";

        // A non-null breadcrumb list must hold at least one entry, because the first is read
        // unconditionally.
        if (ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs() != null) {
            pf1stLevelCategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(0).getBreadPk() + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(0).getBreadName();

            // Three crumbs fill all three levels, two fill the first two, and any other count
            // fills only the first. For example, [5 Women, 12 Shoes, 30 Boots] gives "5.Women",
            // "12.Shoes" and "30.Boots".
            if (ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().size() == 3) {
                String pfSubcategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadPk() + "";
                String pfCategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(2).getBreadPk() + "";
                pf2ndLevelCategory = pfSubcategory + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadName();
                pf3rdLevelCategory = pfCategory + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(2).getBreadName();
            } else if (ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().size() == 2) {
                String pfCategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadPk() + "";
                pf2ndLevelCategory = pfCategory + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadName();
            }
        }

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        setShopContext(PRODUCT_FILTER);
        setMerchandisingContext(PRODUCT_FILTER_CATEGORY);
        screenViewBuilder.setCustomDimension(7, PRODUCT_FILTER);
        screenViewBuilder.setCustomDimension(8, PRODUCT_CATEGORY);
        screenViewBuilder.setCustomDimension(20, getInstance().getVerticalContext());
        screenViewBuilder.setCustomDimension(23, pf1stLevelCategory);
        screenViewBuilder.setCustomDimension(24, pf2ndLevelCategory);
        screenViewBuilder.setCustomDimension(25, pf3rdLevelCategory);
        // For example, categoryPK "30" gives "/productFilter/shopwindow/category/30"; unlike
        // trackProductFromList, no event follows.
        trackView(String.format("/productFilter/shopwindow/category/%s", categoryPK), screenViewBuilder);


        L.LOGD(TAG, "___dim 7 (shopContext): " + PRODUCT_FILTER);
        L.LOGD(TAG, "___dim 8 (pageContext): " + PRODUCT_CATEGORY);
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getInstance().getVerticalContext());
        L.LOGD(TAG, "___dim 23 (pf1stLevelCategory): " + pf1stLevelCategory);
        L.LOGD(TAG, "___dim 24 (pf2ndLevelCategory): " + pf2ndLevelCategory);
        L.LOGD(TAG, "___dim 25 (pf3rdLevelCategory): " + pf3rdLevelCategory);




    }

    public void trackProductDetail(ProductBean p) {
        // Sends the product page view, then an ecomm>viewProduct event. It expects p to have at
        // least one campaign and one category, and its first campaign to be known to ProductsData,
        // because these are indexed and dereferenced without checks.
        if (!isEnabled)
            return;

        //Data to be sent
        ProductsDataBean productsDataBean = EscaparateData.Instance.getProductsDataBean();

        // Only the product's first campaign is used, and its string form must parse as a long for
        // the lookups below.
        String campaignPK = p.getCampaign().get(0).toString();

        String campaignName = ProductsData.Instance.getCampaignById(Long.valueOf(campaignPK)).getName();

        String productName = p.getName();

        String categoryPK = p.getCategory().get(0);


        String br1stLevelWebCategory = "";
        String br2ndLevelWebCategory = "";

        // Same parent and current category "pk.name" pair as trackProductFromList, taken from the
        // last loaded escaparate products.
        if (productsDataBean != null && productsDataBean.getCategoryData() != null) {
            br1stLevelWebCategory = productsDataBean.getCategoryData().getParentPK() + "." + productsDataBean.getCategoryData().getParentName();
            br2ndLevelWebCategory = productsDataBean.getCategoryData().getPK() + "." + productsDataBean.getCategoryData().getName();
        }

        String pf1stLevelCategory = "";
        String pf2ndLevelCategory = "";
        String pf3rdLevelCategory = "";

        // Same breadcrumb rule as trackProductOfProductListActivity: three crumbs fill three
        // levels, two fill two, and any other count fills one.
        if (ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs() != null) {
            pf1stLevelCategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(0).getBreadPk() + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(0).getBreadName();

            if (ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().size() == 3) {
                String pfSubcategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadPk() + "";
                String pfCategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(2).getBreadPk() + "";
                pf2ndLevelCategory = pfSubcategory + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadName();
                pf3rdLevelCategory = pfCategory + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(2).getBreadName();
            } else if (ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().size() == 2) {
                String pfCategory = ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadPk() + "";
                pf2ndLevelCategory = pfCategory + "." + ProductsDataLegacy.sharedInstance().getProductsBreadCrumbs().get(1).getBreadName();
            }
        }

        // Dimension 16 is always sent empty.
        String stock_PK = "";

        // Stock units
        long stockUnits = ProductsData.Instance.getQuantityByProductId(p.getId());
        String stock = String.valueOf(stockUnits);

        // campaignType
        String typology = ProductsData.Instance.getCampaignById(Long.valueOf(campaignPK)).getTypology();


        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        // Shop and merchandising contexts are whatever the last list or home tracker left behind.
        screenViewBuilder.setCustomDimension(7, getShopContext());
        screenViewBuilder.setCustomDimension(8, PRODUCT_PAGE);
        screenViewBuilder.setCustomDimension(10, getMerchandisingContext());
        screenViewBuilder.setCustomDimension(12, String.valueOf(campaignPK));
        screenViewBuilder.setCustomDimension(13, campaignName);
        screenViewBuilder.setCustomDimension(14, String.valueOf(p.getId()));
        screenViewBuilder.setCustomDimension(15, productName);
        screenViewBuilder.setCustomDimension(16, stock_PK);
        screenViewBuilder.setCustomDimension(19, stock);
        screenViewBuilder.setCustomDimension(20, getVerticalContext());
        // Flash-sale browsing reports the campaign category levels (21, 22). Any other shop
        // context, including an unset one, reports the filter breadcrumb levels (23–25).
        if (FLASH_SALES.equals(getShopContext()))
        {
            screenViewBuilder.setCustomDimension(21, br1stLevelWebCategory);
            screenViewBuilder.setCustomDimension(22, br2ndLevelWebCategory);
        }
        else
        {
            screenViewBuilder.setCustomDimension(23, pf1stLevelCategory);
            screenViewBuilder.setCustomDimension(24, pf2ndLevelCategory);
            screenViewBuilder.setCustomDimension(25, pf3rdLevelCategory);
        }
        screenViewBuilder.setCustomDimension(52, typology);

        // For example, campaign 7, category 42 and product 1001 give
        // "/fittingroom/campaign/7/category/42/product/1001".
        trackView(String.format("/fittingroom/campaign/%s/category/%s/product/%s", campaignPK, categoryPK, p.getId()), screenViewBuilder);

        L.LOGD(TAG, "___dim 7 (shopContext): " + getShopContext());
        L.LOGD(TAG, "___dim 8 (pageContext): " + PRODUCT_PAGE);
        L.LOGD(TAG, "___dim 10 (merchandisingContext): " + getMerchandisingContext());
        L.LOGD(TAG, "___dim 12 (campaignPK): " + campaignPK);
        L.LOGD(TAG, "___dim 13 (campaignName): " + campaignName);
        L.LOGD(TAG, "___dim 14 (productPK): " + p.getId());
        L.LOGD(TAG, "___dim 15 (productName): " + productName);
        L.LOGD(TAG, "___dim 16 (stock_PK): " + stock_PK);
        L.LOGD(TAG, "___dim 19 (stockUnits): " + stock);
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());
        if (FLASH_SALES.equals(getShopContext()))
        {
            L.LOGD(TAG, "___dim 21 (br1stLevelWebCategory): " + br1stLevelWebCategory);
            L.LOGD(TAG, "___dim 22 (br2ndLevelWebCategory): " + br2ndLevelWebCategory);
        }
        else
        {
            L.LOGD(TAG, "___dim 23 (pf1stLevelCategory): " + pf1stLevelCategory);
            L.LOGD(TAG, "___dim 24 (pf2ndLevelCategory): " + pf2ndLevelCategory);
            L.LOGD(TAG, "___dim 25 (pf3rdLevelCategory): " + pf3rdLevelCategory);
        }
        L.LOGD(TAG, "___dim 52 (campaignType): " + typology);
        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("ecomm>viewProduct", String.valueOf(campaignPK), String.valueOf(p.getId()), 0, builder);
    }

    private void trackProvider(HitBuilders.EventBuilder builder) {
        // Applies a pending attribution provider as campaign parameters; the ScreenViewBuilder
        // overload below does the same for views.
        if (!isEnabled)
            return;

        String campaignData = getCampaignData();

        if (!TextUtils.isEmpty(campaignData)) {
            //set provider as campaign
            builder.setCampaignParamsFromUrl(campaignData);
        }
    }

    private void trackProvider(HitBuilders.ScreenViewBuilder builder) {
        if (!isEnabled)
            return;

        String campaignData = getCampaignData();

        if (!TextUtils.isEmpty(campaignData)) {
            //set provider as campaign
            builder.setCampaignParamsFromUrl(campaignData);
        }
    }

    private String getCampaignData() {
        // Turns the attribution provider into a utm query string and then clears the provider, so
        // it is applied to one hit only. It returns null when disabled, when no provider is
        // pending, or when parsing fails.
        String campaignData = null;

        if (!isEnabled)
            return campaignData;

        String provider = AttributionManager.sharedInstance().getProvider();
        // A provider made only of colons counts as empty; this early return leaves the provider
        // unchanged.
        if (TextUtils.isEmpty(provider) || TextUtils.isEmpty(provider.replaceAll(":", ""))) {
            return campaignData;
        }

        try {

            L.LOGD(TAG, "========================================================================");
            L.LOGD(TAG, "trackProvider: " + provider);

            // For example, "a:b:c:d:e:f" gives source "e", medium "c", content "f", and the whole
            // string as campaign. Fewer than six parts throws when indexed, including trailing
            // empty parts that split drops, and the catch leaves the result null.
            String[] providerStrings = provider.split(":");
            String source = providerStrings[4];
            String medium = providerStrings[2];
            String campaignName = provider;
            String campaignContent = providerStrings[5];


            //Generate campaign data
            campaignData = String.format("utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_content=%s", source, medium, campaignName, campaignContent);

            L.LOGD(TAG, "___dim 51 (provider): " + campaignData);

        } catch (Exception e) {
            L.LOGE(this.getClass().getSimpleName(), "Error tracking a provider", e);
        }

        // Runs after both success and a parse failure, so a malformed provider is discarded too.
        AttributionManager.sharedInstance().setProvider(""); // reset provider after its used.

        return campaignData;
    }

    public void trackShoppingBagRecovery(String recoveryNumber) {

        // Non-interactive event with the recovery number as its label and no preset dimensions.
        trackEvent("shopping bag", " shopping bag self-recovery", recoveryNumber, 0, true, null);
    }

    public void trackProductListMode(ListMode listMode) {
        if (!isEnabled)
            return;

        // MODE_INDIVIDUAL maps to viewCategory3, and any other mode, including null, maps to
        // viewCategory2.
        String viewCategory = "viewCategory" + ((listMode == ListMode.MODE_INDIVIDUAL) ? "3" : "2");
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // Dimension 1 is preset even when the member PK is empty; trackView's hit dimensions
        // overwrite it only with a non-empty PK.
        builder.setCustomDimension(1, MyaccountData.sharedInstance().getMemberPK());
        trackView("/app/shopwindow/" + viewCategory, builder);
    }

    /**
     * Product Filter home of a root category.
     */
    public void trackProductCategories(int rootCategoryPk, String rootCategoryName) {
        if (!isEnabled)
            return;

        // Sets the vertical context that later views send as dimension 20. For example, 3 and
        // "Women" give "3.Women".
        setVerticalContext(rootCategoryPk + "." + rootCategoryName);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, PRODUCT_FILTER);
        builder.setCustomDimension(8, HOME);
        builder.setCustomDimension(20, getVerticalContext());

        trackView("/productFilter/home/" + rootCategoryPk, builder);

        L.LOGD(TAG, "___dim 7 (shopContext): " + PRODUCT_FILTER);
        L.LOGD(TAG, "___dim 8 (pageContext): " + HOME);
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());
    }

    public void trackProfile() {
        if (!isEnabled)
            return;

        // The builder from createViewBuilderWithMyAccount presets only dimension 8 to MYACCOUNT.
        // The other my-account views below follow the same pattern with their own paths.
        trackView("/myaccount/profile", createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackNotificationsSettings() {
        if (!isEnabled)
            return;

        trackView("/myaccount/notificationSettings", createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackVouchers() {
        if (!isEnabled)
            return;

        trackView("/myaccount/vouchers", createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackInvite() {
        if (!isEnabled)
            return;

        trackView("/myaccount/invite", createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackPremium() {
        if (!isEnabled)
            return;

        trackView("/myaccount/premium", createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackPurchaseButtonClicked(Boolean isPaypalSelected) {
        if (!isEnabled)
            return;

        // A null Boolean throws on unboxing. false gives
        // "/vpv/checkout/payment-option/credit-card/purchase-button".
        String paymentOption = (isPaypalSelected) ? "paypal" : "credit-card";
        String path = String.format("/vpv/checkout/payment-option/%s/purchase-button", paymentOption);
        trackView(path, createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackEditAddress() {
        if (!isEnabled)
            return;

        trackView("/myaccount/myaddress", createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackAccountMenu() {
        if (!isEnabled)
            return;

        trackView("/myaccount/menu", createViewBuilderWithMyAccount());
        L.LOGD(TAG, "___dim 8 (pageContext): " + MYACCOUNT);
    }

    public void trackFirstTimeBuyerStepOne() {
        if (!isEnabled)
            return;

        // Together with trackFirstTimeBuyerStep2 and trackFtb, covers steps 1 to 3 of the
        // first-buy flow. Each sends the current shop context with its own checkout page context
        // and no vertical context.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, getShopContext());
        builder.setCustomDimension(8, CHECKOUT_USER);
        trackView("/mycart/firstbuy#step1", builder);

        L.LOGD(TAG, "___dim 7 (shopContext): " + getShopContext());
        L.LOGD(TAG, "___dim 8 (pageContext): " + CHECKOUT_USER);
    }

    public void trackBasket() {
        if (!isEnabled)
            return;

        // The basket summary carries the shop, merchandising and vertical contexts left by the
        // previous browsing trackers.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, getShopContext());
        builder.setCustomDimension(8, CHECKOUT_SUMMARY);
        builder.setCustomDimension(10, getMerchandisingContext());
        builder.setCustomDimension(20, getVerticalContext());

        trackView("/mycart/summary", builder);
        L.LOGD(TAG, "___dim 7 (shopContext): " + getShopContext());
        L.LOGD(TAG, "___dim 8 (pageContext): " + CHECKOUT_SUMMARY);
        L.LOGD(TAG, "___dim 10 (merchandisingContext): " + getMerchandisingContext());
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());
    }

    public void trackWhatsAppSharing() {
        if (!isEnabled)
            return;

        // Each sharing method sends category "sharetheapp", action "clic" and its share channel as
        // label, with the member PK preset as dimension 1.
        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("sharetheapp", "clic", "whatsapp", 0, builder);
    }

    public void trackFacebookSharing() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("sharetheapp", "clic", "facebook", 0, builder);
    }

    public void trackTwitterSharing() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("sharetheapp", "clic", "twitter", 0, builder);
    }

    public void trackMailSharing() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();

        trackEvent("sharetheapp", "clic", "mail", 0, builder);
    }

    public void trackAddToCartFromBasket(ProductBean product) {
        if (!isEnabled)
            return;


        String action = "addToCart";
        String fromSourcePage = "basket";
        // Adding from the basket always counts as one unit.
        int quantity = 1;

        // ProductData.Factory builds the basic product data from the bean and the quantity.
        ProductData productData = ProductData.Factory.createFromProductBean(product, quantity);

        HitBuilders.EventBuilder builder = createAddOrRemoveChartEvent(action, fromSourcePage, true, productData);

        trackEvent(EE_COM_EVENT_CATEGORY, action, fromSourcePage, 0, builder);
    }

    public void trackRemoveFromCartFromBasket(ProductBean product, int removeItems) {
        if (!isEnabled)
            return;

        String action = "removeFromCart";
        String fromSourcePage = "basket";

        // A null product sends nothing.
        if (product != null) {

            // removeItems is the quantity reported for the removed product.
            ProductData productData = ProductData.Factory.createFromProductBean(product, removeItems);

            HitBuilders.EventBuilder builder = createAddOrRemoveChartEvent(action, fromSourcePage, false, productData);

            trackEvent(EE_COM_EVENT_CATEGORY, action, fromSourcePage, 0, builder);
        }
    }

    public void trackAddToCartFromProductPage(ProductBean product, int quantity) {
        if (!isEnabled)
            return;
        String action = "addToCart";
        String fromSourcePage = "productPage";

        ProductData productData = ProductData.Factory.createFromProductBean(product, quantity);

        // The builder is created with label "basket", but trackEvent then sets the label to
        // fromSourcePage, so the sent event carries "productPage". Only the debug print of the
        // builder shows "basket".
        HitBuilders.EventBuilder builder = createAddOrRemoveChartEvent("addToCart", "basket", true, productData);

        trackEvent(EE_COM_EVENT_CATEGORY, action, fromSourcePage, 0, builder);

    }

    public void trackDeliveryInfoClick(int campaignPk) {
        if (!isEnabled)
            return;

        // Campaign PK as label; trackEvent creates the builder because none is passed.
        trackEvent("GUI", "click_delivery_info", "" + campaignPk, 0, null);
    }

    public void trackAddToCartFromProductList(ProductBean product, int quantity) {
        if (!isEnabled)
            return;
        String action = "addToCart";
        String fromSourcePage = "productList";

        ProductData productData = ProductData.Factory.createFromProductBean(product, quantity);

        HitBuilders.EventBuilder builder = createAddOrRemoveChartEvent(action, fromSourcePage, true, productData);

        trackEvent(EE_COM_EVENT_CATEGORY, action, fromSourcePage, 0, builder);
    }

    /**
     * The parameter productData here is simply a struct
     * with some basic information about a product, if more detailed/specific
     * information about a product is required, recurring to
     * {@link #createProductFromBasketItem(ProductData)} will be necessary
     *
     * @param action
     * @param fromSourcePage
     * @param isAddProduct
     * @param productData    the GATrack struct with basic product information
     * @return
     */
    private HitBuilders.EventBuilder createAddOrRemoveChartEvent(String action, String fromSourcePage, boolean isAddProduct, ProductData productData) {

        // Returns null when disabled. The public callers check isEnabled first, and trackEvent
        // builds a fresh builder from a null one.
        if (!isEnabled) return null;

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.setCategory(EE_COM_EVENT_CATEGORY)
                .setAction(action)
                .setLabel(fromSourcePage);

        String currency = DomainData.Instance.getCountry().getCurrency();
        // getTracker() is dereferenced directly, so initialize must have run. The currency is set
        // on the tracker and stays for later hits too.
        getTracker().set("&cu", currency);

        // isAddProduct selects the add or the remove product action, which is what the
        // enhanced-ecommerce reports count.
        ProductAction productActionForProduct = new ProductAction(isAddProduct ? ProductAction.ACTION_ADD : ProductAction.ACTION_REMOVE);
        builder.setProductAction(productActionForProduct);


        //This may be confusing to some, the productData here
        //is simply a struct with some basic information about the product,
        //we still need to generate a proper product to send to GA
        Product product = createProductFromBasketItem(productData);


        builder.addProduct(product);


        // Adds the cart-specific dimensions; trackEvent later adds the standard hit dimensions on
        // top.
        addCustomDimensionsForAddAnRemoveEvent(builder, productData);

        // Builds the hit map once only for logging; the builder is still sent afterwards by
        // trackEvent.
        printEventBuilder(builder);

        L.LOGD(TAG, "created productData: " + productData.toString());

        return builder;
    }

    /**
     * The Product class for GA has ecommerce information,
     * like brand, id ,price ,name, etc.
     *
     * The ProductData class here is a struct
     * with some basic information about a product.
     *
     * This method takes some of that information
     * and converts it to a proper Product class
     * to be sent to GA
     *
     * @param productData basic information about a product
     * @return the Product with the basic information about a product set,
     * plus some other information about the product (identification)
     */
    private Product createProductFromBasketItem(ProductData productData) {

        if (!isEnabled)
            return null;

        Product product = new Product();

        // Product ID and category are the numeric PKs as strings. For example, product 1001 in
        // category 42 gives id "1001" and category "42".
        String productId = String.valueOf(productData.getProductPk());
        product.setId(productId);
        product.setName(productData.getName());
        product.setBrand(productData.getBrand());
        String categoryId = String.valueOf(productData.getCategoryId());
        product.setCategory(categoryId);
        product.setPrice(productData.getPrice());
        product.setQuantity(productData.getQuantity());

        return product;
    }

    /**
     * Add custom dimensions for Add a product event action
     *
     * @param builder
     * @param productData
     */
    private void addCustomDimensionsForAddAnRemoveEvent(HitBuilders.EventBuilder builder, ProductData productData) {
        if (!isEnabled)
            return;

        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        String recommendationListId = "";
        // Dimension 60 is always sent empty.
        builder.setCustomDimension(60, recommendationListId);
        builder.setCustomDimension(30, memberPK);
        // The member PK goes into both 1 and 30. trackEvent later refreshes 1 and 54 through
        // addHitDimensionsEvent.
        builder.setCustomDimension(1, memberPK);
        builder.setCustomDimension(54, Utils.getCurrentTimeStamp());
        builder.setCustomDimension(55, GATrack.CHANNEL);


        // Basket ID taken from the product data, set under the marketplace dimension constant.
        builder.setCustomDimension(CustomDimensionsMarketplace.CD_83_BASKET_ID, productData.getBasketId());
    }

    private void printEventBuilder(HitBuilders.EventBuilder eventBuilder) {
        if (!isEnabled)
            return;

        Map<String, String> buildParams = eventBuilder.build();
        printHitBuilder(buildParams);
    }

    private void printHitBuilder(Map<String, String> buildParams) {
        if (!isEnabled)
            return;

        L.LOGD(TAG, " ======   Send screen or event   ======");
        for (Map.Entry<String, String> entry : buildParams.entrySet()) {
            // Removing "&cd" leaves the dimension index, so "&cd30" logs as "CD 30"; other
            // parameters keep their full key.
            String key = entry.getKey().replace("&cd", "");
            String value = entry.getValue();
            L.LOGD(TAG, "CD " + key + " = " + value);
        }
        L.LOGD(TAG, " ======   End Send screen or event   ======");
    }

    public void trackAddToCartError(String message) {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        // The error message goes into the label after the "error - " prefix.
        trackEvent("ecomm", "addToCart_ERROR", "error - " + message, 0, builder);
    }

    public void trackSendEmailFromHelp() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("Help", "Send an email", "", 0, builder);
    }

    public void trackChatBrazilOpenned() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("Help", "Open chat", "", 0, builder);
    }

    public void trackAlertPushChanged(String optionText, String actionTitle) {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        // Option text and action title become the event's action and label.
        trackEvent("Alertas", optionText, actionTitle, 0, builder);
    }

    public void trackDeactivateSystemPush() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("Alertas", " desactivar_frecuencia_push", "hardrequest", 0, builder);
    }

    public void trackPurchase(MyCartSummaryData summary, long transactionId) {
        // Sends the confirmation view, then one purchase event holding the transaction and one
        // Product per ordered line. Any exception is swallowed, so a failure part-way can leave
        // the view sent and the purchase event unsent.
        if (!isEnabled)
            return;

        try {
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            builder.setCustomDimension(7, getShopContext());
            builder.setCustomDimension(8, CHECKOUT_CONFIRMATION);
            builder.setCustomDimension(20, getVerticalContext());

            trackView("/mycart/confirmation", builder);

            L.LOGD(TAG, "___dim 7 (shopContext): " + getShopContext());
            L.LOGD(TAG, "___dim 8 (pageContext): " + CHECKOUT_CONFIRMATION);
            L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());

            List<OrderCampaignDataBean> campaignDataBeanList = summary.getOrderCampaigns();
            // The transaction ID prefix is "m" for orders spanning several campaigns, else "s".
            // For example, two campaigns and ID 12345 give "m12345".
            String transactionCode = (campaignDataBeanList.size() > 1) ? "m" : "s"; // multiple or single buy
            // Revenue and shipping are parsed from the order pricing strings after HTML entities
            // are replaced; tax is sent as 0.
            Double revenue = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(summary.getOrderPricing().getTotal()));
            Double shipping = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(summary.getOrderPricing().getDeliveryCost()));
            HitBuilders.EventBuilder builderTransaction = new HitBuilders.EventBuilder();
            // trackTransaction sets the currency and the purchase action on this builder but does
            // not send it.
            trackTransaction(builderTransaction, transactionCode + transactionId, revenue, 0, shipping);
            builderTransaction.setCategory("EEcomerce");
            builderTransaction.setAction("purchase");
            builderTransaction.setCustomDimension(1, MyaccountData.sharedInstance().getMemberPK());
            builderTransaction.setCustomDimension(55, GATrack.CHANNEL);
            // Adds 54 and 71 and refreshes 1. The builder is sent directly below, not through
            // trackEvent, so it gets no label, value or campaign parameters.
            addHitDimensionsEvent(builderTransaction);

            for (int i = 0; i < campaignDataBeanList.size(); i++) {

                OrderCampaignDataBean campaignDataBean = campaignDataBeanList.get(i);
                List<CommonOrderProductData> productList = campaignDataBean.getProducts();
                for (int j = 0; j < productList.size(); j++) {
                    CommonOrderProductData product = productList.get(j);
                    String productSKU = String.valueOf(product.getOrdlineFKProductPK());
                    // The product price is the line total, not a unit price.
                    double productPrice = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(product.getOrdlineTotal()));

                    // Items get the order PK under the same prefix, but trackItem only logs this
                    // ID.
                    String orderPk = String.valueOf(summary.getOrderData().getPK());
                    int productQuantity = product.getOrdlineQuantityOrdered();
                    String productDescription = product.getOrdlineDescription();

                    // campaign PK followed by the product category
                    String productCategoryID = String.valueOf(campaignDataBean.getPK()) + product.getProductCategory();

                        // Brand carries the campaign name and product dimension 82 the campaign
                        // PK. The category ID is the campaign PK followed directly by the product
                        // category, so campaign 7 and category "15" give "715".
                        trackItem(builderTransaction, transactionCode + orderPk, productSKU, productPrice, productQuantity, productDescription, productCategoryID, product.getCampaignName(), String.valueOf(campaignDataBean.getPK()));

                }

            }
            // A null tracker throws here, and the catch below swallows it.
            Tracker tracker = getTracker();
            tracker.send(builderTransaction.build());
        } catch (Exception e) {
        }

    }

    public void trackFirstTimeBuyerStep2() {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, getShopContext());
        builder.setCustomDimension(8, CHECKOUT_ADDRESS);

        trackView("/mycart/firstbuy#step2", builder);


        L.LOGD(TAG, "___dim 7 (shopContext): " + getShopContext());
        L.LOGD(TAG, "___dim 8 (pageContext): " + CHECKOUT_ADDRESS);
    }

    public void trackAddProduct(int campaignPK, int categoryPK) {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        // Campaign and category PKs become the event's action and label.
        trackEvent("ecomm>addProduct", String.valueOf(campaignPK), String.valueOf(categoryPK), 0, builder);
    }

    public void trackOnDrawerOpened() {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // Same product-filter home contexts as trackProductCategories, but with no root category
        // in the path and the vertical context left as it is.
        builder.setCustomDimension(7, PRODUCT_FILTER);
        builder.setCustomDimension(8, HOME);
        builder.setCustomDimension(20, getVerticalContext());

        trackView("/productFilter/home", builder);


        L.LOGD(TAG, "___dim 7 (shopContext): " + PRODUCT_FILTER);
        L.LOGD(TAG, "___dim 8 (pageContext): " + HOME);
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());

    }

    public void trackFtb() {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, getShopContext());
        builder.setCustomDimension(8, CHECKOUT_PAYMENT);
        trackView("/mycart/firstbuy#step3", builder);


        L.LOGD(TAG, "___dim 7 (shopContext): " + getShopContext());
        L.LOGD(TAG, "___dim 8 (pageContext): " + CHECKOUT_PAYMENT);
    }

    public void trackCheckout() {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, getShopContext());
        // Uses the same checkoutPayment page context as first-buy step 3, and also sends the
        // vertical context.
        builder.setCustomDimension(8, CHECKOUT_PAYMENT);
        builder.setCustomDimension(20, getVerticalContext());

        trackView("/mycart/checkout", builder);


        L.LOGD(TAG, "___dim 7 (shopContext): " + getShopContext());
        L.LOGD(TAG, "___dim 8 (pageContext): " + CHECKOUT_PAYMENT);
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());
    }

    public void trackPremiumCheckoutShow() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder eventBuilder = createEventBuilderWithCDMemberPK();
        // Premium events share category "premium"; the action says where (checkout or myaccount)
        // and the label what happened (show, buy, click).
        trackEvent("premium", "checkout", "show", 0, eventBuilder);
    }

    public void trackPremiumCheckoutBuy() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder eventBuilder = createEventBuilderWithCDMemberPK();
        trackEvent("premium", "checkout", BUY, 0, eventBuilder);
    }

    public void trackCheckoutPremiumClick() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder eventBuilder = createEventBuilderWithCDMemberPK();
        trackEvent("premium", "checkout", CLICK, 0, eventBuilder);
    }

    public void trackPremiumMyAccountBuy() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder eventBuilder = createEventBuilderWithCDMemberPK();
        trackEvent("premium", "myaccount", BUY, 0, eventBuilder);
    }

    public void trackGAClickSaveCard() {
        if (!isEnabled)
            return;

        // Saved-card events use category "checkout" with actions save_card or stored_card and
        // labels click, select, purchase or success.
        trackEvent("checkout", "save_card", "click", 0, createEventBuilderWithCDMemberPK());
    }

    public void trackGAClickSavedCard() {
        if (!isEnabled)
            return;

        trackEvent("checkout", "stored_card", "click", 0, createEventBuilderWithCDMemberPK());
    }

    public void trackGASelectedSavedCard() {
        if (!isEnabled)
            return;

        trackEvent("checkout", "stored_card", "select", 0, createEventBuilderWithCDMemberPK());
    }

    public void trackIsExpressPurchase() {
        if (!isEnabled)
            return;

        trackEvent("checkout", "stored_card", "purchase", 0, createEventBuilderWithCDMemberPK());
    }

    public void trackNewCardSaved() {
        if (!isEnabled)
            return;

        trackEvent("checkout", "save_card", "success", 0, createEventBuilderWithCDMemberPK());
    }


    private static HitBuilders.EventBuilder createEventBuilderWithCDMemberPK() {
        // Static and independent of isEnabled: presets dimension 1 to the member PK exactly as
        // returned, even when null or empty.
        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCustomDimension(1, memberPK);
        return builder;
    }

    private static HitBuilders.ScreenViewBuilder createViewBuilderWithMyAccount() {
        // Presets only the my-account page context; trackView adds the rest.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(8, MYACCOUNT);
        return builder;
    }

    public void trackPromotionalCodeInserted(String promotionalCode) {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        // The promotional code is sent as the event label.
        trackEvent("ecomm", "inserted coupon box", promotionalCode, 0, builder);
    }

    public void trackPromotionalCodeAccepted(String promotionalCode) {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("ecomm", "approved coupon box", promotionalCode, 0, builder);


    }

    public void trackPromotionalWidgetShowed() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("ecomm", "display coupon box", "checkout", 0, builder);
    }

    public void trackSizeRecommended(long productPk) {
        if (!isEnabled)
            return;
        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        // Product PK as label, under category "Fit_Analytics"; trackWhatsYourSize uses the same
        // shape with another action.
        trackEvent("Fit_Analytics", "Suggest a size", String.valueOf(productPk), 0, builder);
    }

    public void trackWhatsYourSize(long productPk) {
        if (!isEnabled)
            return;
        HitBuilders.EventBuilder builder = createEventBuilderWithCDMemberPK();
        trackEvent("Fit_Analytics", "Show gadget", String.valueOf(productPk), 0, builder);
    }

    public void trackClassificationPage(Showcase showcase) {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // The vertical context becomes the showcase PK and the upper-cased name, so 4 and "Moda"
        // give "4.MODA". toUpperCase uses the device's default locale, and the name must not be
        // null.
        setVerticalContext(String.valueOf(showcase.getPK()) + "." + showcase.getName().toUpperCase());
        builder.setCustomDimension(7, FLASH_SALES);
        builder.setCustomDimension(8, HOME);
        builder.setCustomDimension(20, getVerticalContext());
        // Also sends the member channels as dimension 18, which otherwise only the session
        // dimensions carry.
        builder.setCustomDimension(18, MyaccountData.sharedInstance().getMemberChannels());
        trackView("/home/index/" + showcase.getPK(), builder);


        Log.d(TAG, "___dim 7 (shopContext): " + FLASH_SALES);
        Log.d(TAG, "___dim 8 (pageContext): " + HOME);
        Log.d(TAG, "___dim 18 (channels): " + MyaccountData.sharedInstance().getMemberChannels());
        Log.d(TAG, "___dim 20 (verticalContext): " + getVerticalContext());

    }

    private void trackAppLaunch(String label, String data) {
        if (!isEnabled)
            return;

        String action = "launch";

        // Category "launch", with the launch source as action and the launch data as label, sent
        // non-interactive. For example, trackAppLink("x") gives action "app link" and label "x".
        trackEvent(action, label, data, 0, true, null);
    }

    public void trackUriScheme(String data) {
        if (!isEnabled)
            return;

        String label = "URI scheme";
        trackAppLaunch(label, data);
    }

    public void trackAppLink(String data) {
        if (!isEnabled)
            return;

        String label = "app link";
        trackAppLaunch(label, data);
    }

    public void trackPushNotification(String data) {
        if (!isEnabled)
            return;

        String label = "push notification";
        trackAppLaunch(label, data);
    }

    public void trackCreditCardsActivity() {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(8, MYACCOUNT);

        trackView("/myaccount/cards", builder);

        Log.d(TAG, "___dim 8 (pageContext): " + MYACCOUNT);

    }

    public void trackFlashCampaignHome(SectionElementCampaign campaign) {
        if (!isEnabled)
            return;

        // For example, campaign 7 gives the path "/home/campaign/7"; an ecomm>viewHome event
        // follows the view.
        String campaignPK = String.valueOf(campaign.getPk());
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, FLASH_SALES);
        builder.setCustomDimension(8, CAMPAIGN_CAT_PAGE);
        builder.setCustomDimension(12, campaignPK);
        builder.setCustomDimension(13, campaign.getName());
        builder.setCustomDimension(20, getVerticalContext());
        trackView(String.format("/home/campaign/%s", campaignPK), builder);


        L.LOGD(TAG, "___dim 7 (shopContext): " + FLASH_SALES);
        L.LOGD(TAG, "___dim 8 (pageContext): " + CAMPAIGN_CAT_PAGE);
        L.LOGD(TAG, "___dim 12 (campaignPK): " + campaignPK);
        L.LOGD(TAG, "___dim 13 (campaignName): " + campaign.getName());
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());


        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // The event builder presets only dimension 2; trackEvent adds dimension 1 when the member
        // PK is non-empty.
        eventBuilder.setCustomDimension(2, campaignPK);
        trackEvent("ecomm>viewHome", campaignPK, "", 0, eventBuilder);
    }

    public void trackPremiumEvent() {
        if (!isEnabled)
            return;

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // Same dimension 1 preset as createEventBuilderWithCDMemberPK, built inline.
        eventBuilder.setCustomDimension(1, MyaccountData.sharedInstance().getMemberPK());
        trackEvent("premium", "myaccount", CLICK, 0, eventBuilder);
    }

    public void trackTopBrands(String gaLabel) {
        if (!isEnabled)
            return;

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(7, FLASH_SALES);
        builder.setCustomDimension(12, gaLabel);
        builder.setCustomDimension(13, "");
        builder.setCustomDimension(20, getVerticalContext());
        // The event is interactive and carries gaLabel as its label.
        trackEvent("UX_top_brands", CLICK, gaLabel, 0, false, new HitBuilders.EventBuilder());

        L.LOGD(TAG, "___dim 7 (shopContext): " + FLASH_SALES);
        L.LOGD(TAG, "___dim 12 (campaignPK): " + gaLabel);
        L.LOGD(TAG, "___dim 20 (verticalContext): " + getVerticalContext());
    }

    /**
     * Slide between the secondary images of a product list item.
     */
    public void trackPLPSecondaryImagesSlideAction() {
        if (!isEnabled)
            return;

        // No preset builder, so the event has only the standard hit dimensions.
        trackEvent("ux", CLICK, "PLPimageSlide", 0, null);
    }

    public void setEnabled(boolean enabled) {
        // Cached trackers and the context fields are kept while disabled, so re-enabling resumes
        // with them.
        this.isEnabled = enabled;
    }

    /**
     * On error step to confirmation step of checkout after time out.
     */
    public void trackOnErrorTimeoutCheckout() {
        if (!isEnabled)
            return;

        // Checkout error events are non-interactive, with the checkout path as action and the
        // error kind as label.
        trackEvent("Error", "/mycart/checkout", "confirmation_timeout", 0, true, null);

    }

    /**
     * On error for paypal web view
     */
    public void trackOnErrorPayPalWebView() {
        if (!isEnabled)
            return;

        trackEvent("Error", "/mycart/checkout/paypal", "paypal_ssl_error", 0, true, null);


    }

    /**
     * Track when a user completed the registration
     */
    public void onCompletedRegistration() {
        if (!isEnabled)
            return;

        // Interactive event with no preset builder; dimension 1 comes from addHitDimensionsEvent
        // when the member PK is non-empty.
        trackEvent("register","register_norsania","success_1st_time",0,null);
    }
}
