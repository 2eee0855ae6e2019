/*
 * Forwards app events to the Facebook, Adjust and Airship trackers through one enum instance,
 * usually checking the matching static enable flag before each call. The enable flags and the
 * "inited" guards are static and shared across the process, so the setIsXxxEnabled methods can
 * switch a tracker on later and run its start-up only once. Instance fields keep the last UTM
 * source, campaign and medium, which the two deeplink routing methods set and the getters return.
 * Price strings arrive HTML-escaped, so they are unescaped, parsed to numbers and wrapped in
 * TrackingProduct objects before reaching the trackers.
 */
package com.norsania.norsania.track;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.manager.AttributionManager;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailData;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.product.ProductsCategoryData;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.track.adjust.AdjustConfiguration;
import com.norsania.norsania.track.adjust.AdjustHelper;
import com.norsania.norsania.utils.CString;
import com.norsania.norsania.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main class to exec track actions.
 */
public enum NorsaniaTrack {

    /**
     * The single shared instance; the UTM attribution fields belong to it, while the flags stay
     * static.
     */
    Instance;

    /**
     * Read by trackOnErrorTimeoutCheckout, which does nothing while this is false; stop() sets it
     * back to false.
     */
    private static boolean isInitialized;

    /**
     * Master switches checked before forwarding to the matching tracker; turning one on through
     * its setter below also runs that tracker's one-time start-up.
     */
    public static boolean isAdjustEnabled = true;

    public static boolean isFacebookEnabled = true;

    public static boolean isAirshipEnabled = true;

    /**
     * Keeps Adjust start-up to one run, whether initAdjust or setIsAdjustEnabled triggers it
     * first.
     */
    private static boolean isAdjustInited = false;

    /**
     * Set only after setIsFacebookEnabled has run FacebookTrack.init, so later enables through
     * that setter skip the start-up.
     */
    private static boolean isFacebookInited = false;

    /**
     * Set after setIsAirshipEnabled sends the Airship init event, so re-enabling does not send it
     * again.
     */
    private static boolean isAirshipInited = false;

    private static final String UTM_HOST = "host";
    private static final String UTM_URL = "url";
    /**
     * Matched as a substring of the referrer, so any referrer text containing it marks the visit
     * as organic search.
     */
    private static final String UTM_HOST_GOOGLE = "google.com";
    /**
     * Values stored in utmMedium: "referrer" for a link with a host but no utm_source, "organic"
     * for a Google referrer, and "push" for links opened from a push message.
     */
    private static final String UTM_MEDIUM_REFERRER = "referrer";
    private static final String UTM_MEDIUM_ORGANIC = "organic";
    private static final String UTM_MEDIUM_PUSH = "push";

    /**
     * onDeeplinkRouting reads utm_source, utm_campaign and utm_medium from the deeplink query
     * using these names.
     */
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_CAMPAIGN = "utm_campaign";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_CONTENT = "utm_content";

    public static final String PARAM_NUM_ITEMS = "numItems";
    public static final String PARAM_NUMBER_INVITED = "numberInvited";

    /**
     * order_id and country go into the parameter maps for purchases, registrations and first-time
     * buys.
     */
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_COUNTRY_CODE = "country";

    public static final String PARAM_CUSTOMER_ID = "customer_id";

    public static final String PARAM_CATEGORY_ID = "categoryID";
    public static final String PARAM_CART_ID = "cartID";

    public static final String PARAM_PAYMENT_INFO_AVAILABLE = "PaymentInfoAvailable";

    public static final String PARAM_REGISTRATION_METHOD = "registration_method";
    public static final String PARAM_LOGIN_METHOD = "login_method";

    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_CURRENCY = "currency";

    public static final String PARAM_NEW_BUYER = "New";
    public static final String PARAM_BUYER = "Buyers";
    public static final String PARAM_NO_BUYER = "NoBuyers";

    public static final String PARAM_CONTENT_ID = "contentID";
    public static final String PARAM_PRODUCT_ID = "productID";
    public static final String PARAM_PRODUCT_NAME = "productName";
    public static final String PARAM_CAMPAIGN_ID = "campaignID";
    public static final String PARAM_CAMPAIGN_NAME = "campaignName";
    public static final String PARAM_CATEGORY_NAME = "categoryName";

    /**
     * Values callers pass as the registration or login method to onCompletedRegistration and
     * onSignedIn.
     */
    public static final String SIGNUP_METHOD_FACEBOOK = "facebook";
    public static final String SIGNUP_METHOD_EMAIL = "email";

    /**
     * Starts Facebook and sends the Airship init event if their flags are on; Adjust starts
     * through initAdjust, which takes the AdjustConfiguration.
     */
    public static void init(Application app) {

        if (isFacebookEnabled) {
            FacebookTrack.init(app);
        }

        if (isAirshipEnabled) {
            AirshipEvent.PRV_INIT_APP.track();
        }
    }

    /**
     * Starts Adjust only once; a later call is skipped because of isAdjustInited, even if
     * setIsAdjustEnabled already started it.
     */
    public static void initAdjust(Context context, AdjustConfiguration adjustConfiguration) {

        if (isAdjustEnabled && !isAdjustInited) {
            AdjustHelper.init(context, adjustConfiguration);
            isAdjustInited = true;
        }
    }

    public void onUserLogin(Context context) {

        if (isAirshipEnabled) {
            AirshipTrack.onUserLogin();
        }
    }

    /**
     * Marker kept at runtime for the sign-up method strings; it lists no allowed values itself.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MethodSignUp {
    }

    /**
     * Attribution of the last routed deeplink or push; each field is null until one arrives.
     */
    private String utmSource = null;
    private String utmCampaign = null;
    private String utmMedium = null;


    /**
     * The branches below set the attribution in order of priority. For example, a query with
     * utm_source=news&utm_campaign=spring gives source "news", campaign "spring" and medium null
     * when utm_medium is absent.
     */
    public void onDeeplinkRouting(String url, String reffer) {
        // A null or empty url leaves the stored UTM values as they are.
        if (!TextUtils.isEmpty(url)) {

            if (isAdjustEnabled) {
                AdjustHelper.onDeeplinkRouting(url);
            }

            Uri adjustDeeplink = Uri.parse(url);

            // An explicit, non-empty utm_source wins, and all three fields then come from the
            // query, so a missing campaign or medium becomes null.
            if (adjustDeeplink.getQueryParameter(UTM_SOURCE) != null && !adjustDeeplink.getQueryParameter(UTM_SOURCE).isEmpty()) {
                utmSource = adjustDeeplink.getQueryParameter(UTM_SOURCE);
                utmCampaign = adjustDeeplink.getQueryParameter(UTM_CAMPAIGN);
                utmMedium = adjustDeeplink.getQueryParameter(UTM_MEDIUM);

            } else if(reffer != null && reffer.contains(UTM_HOST_GOOGLE)) {
                utmSource = UTM_HOST_GOOGLE;
                utmCampaign = adjustDeeplink.toString();
                utmMedium = UTM_MEDIUM_ORGANIC;
            } else if(adjustDeeplink.getHost() != null) {
                utmSource = adjustDeeplink.getHost();
                utmCampaign = adjustDeeplink.toString();
                utmMedium = UTM_MEDIUM_REFERRER;
            }
        }
    }

    /**
     * A push link sets the medium to push and stores the campaign as given, even when it is null.
     * An empty source leaves the earlier attribution in place.
     */
    public void onDeeplinkPushRouting(String utmSource, String utmCampaign) {
        if (!TextUtils.isEmpty(utmSource)) {
            this.utmSource = utmSource;
            this.utmCampaign = utmCampaign;
            this.utmMedium = UTM_MEDIUM_PUSH;
        }
    }

    public void onCreate(Activity activity) {

        if (isAdjustEnabled) {
            AdjustHelper.onCreate(activity);
        }
    }

    public void onPause(Activity activity) {

        AdjustHelper.onPause();
    }

    public void onResume(Activity activity) {

        AdjustHelper.onResume();
    }

    public void onScrollUp(Context context) {

        if (isAirshipEnabled) {
            AirshipEvent.PRV_SCROLL_UP.track();
        }
    }

    public void onScrollDown(Context context) {

        if (isAirshipEnabled) {
            AirshipEvent.PRV_SCROLL_DOWN.track();
        }
    }

    public void onLogin(Context context) {

        if (isAirshipEnabled) {
            AirshipEvent.PRV_LOGIN.track();
        }
    }

    public void onRegister(Context context) {

        if (isAirshipEnabled) {
            AirshipEvent.PRV_REGISTER.track();
        }
    }

    /**
     * Method to register Purchase (with OrderDetailBean) for FC
     *
     * @param context    application context
     * @param orderData  OrderDetailBean (FC)
     * @param orderLines list of OrderLines
     */
    public void onPurchaseFC(Context context, OrderDetailBean orderData, List<CommonOrderProductData> orderLines) {

        // The order id and the subtotal come from the order. The subtotal string is unescaped and
        // then parsed to a double.
        OrderDetailData order = orderData.getOrderData();

        long orderId = order.getPK();
        double orderTotal = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(order.getPricing().getSubtotal()));

        List<TrackingProduct> products;
        // Explicit order lines take priority; without them, the products are built from the order
        // bean's own lines.
        if (orderLines != null) {
            products = TrackingProductBuilder.convertProducts(orderLines);
        } else {
            products = TrackingProductBuilder.convert(orderData);
        }

        if (isAirshipEnabled) {
            // Airship gets the order lines as passed in, which may be null, together with the full
            // order bean.
            AirshipTrack.trackPurchase(context, orderData, orderId, orderLines);
        }

        // Facebook and Adjust are handled through the shared onPurchase path using the products
        // built above.
        onPurchase(products, orderId, orderTotal);
    }

    /**
     * Method to register Purchase
     *
     * @param products product list
     * @param orderId  order Id
     * @param total    order total
     */
    public void onPurchase(List<TrackingProduct> products, long orderId, double total) {

        // The currency and Adjust country are read from the current DomainData, so a domain
        // country must be set before a purchase is tracked.
        String currency = DomainData.Instance.getCountry().getCurrency();
        String orderIdAsString = String.valueOf(orderId);

        // Adjust gets a map holding the Adjust country code and the order id as text; Facebook
        // gets the total turned into a string instead.
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_COUNTRY_CODE, DomainData.Instance.getAdjustCountry());
        params.put(PARAM_ORDER_ID, orderIdAsString);

        if (isFacebookEnabled) {
            FacebookTrack.onPurchase(String.valueOf(total), currency, products);
        }
        if (isAdjustEnabled) {
            AdjustHelper.onPurchase(params, products, orderIdAsString, total, currency);
        }
    }

    /**
     * Method to register a viewed listing product event
     *
     * @param category              product category
     * @param commonProductDataList list of listed products
     */
    public void onViewedProductListing(ProductsCategoryData category, List<CommonProductDataBean> commonProductDataList) {
        // create a subset list with the first 3 products
        List<String> trimmedProductIdList = getTrimmedProductIdList(commonProductDataList);

        // The category PK becomes a string id; trackViewedProductListing parses it back with
        // Integer.valueOf for Airship.
        String categoryId = String.valueOf(category.getPK());
        trackViewedProductListing(category.getName(), categoryId, trimmedProductIdList);
    }

    /**
     * Adjust sees only the trimmed product ids, Facebook gets the category id, name and ids, and
     * Airship gets only the category number.
     */
    private void trackViewedProductListing(String category, String categoryId, List<String> productIds) {

        if (isAdjustEnabled) {
            AdjustHelper.onViewedProductListing(productIds);
        }
        if (isFacebookEnabled) {
            FacebookTrack.onViewedProductListing(categoryId, category, productIds);
        }
        if (isAirshipEnabled) {
            AirshipTrack.trackCategory(Integer.valueOf(categoryId));
        }
    }

    /**
     * Method for register "product detail" tracking
     *
     * @param productId    id of the product
     * @param productName  name of the product
     * @param productPrice price of the product
     * @param burnerName   burner name
     */
    public void onViewedProductDetail(String productId, String productName, String productPrice, String burnerName) {

        // The product is built with quantity 0 from the parsed price; Adjust receives only the
        // product id.
        TrackingProduct product = createTrackingProduct(productId, productPrice, 0);
        if (isFacebookEnabled) {
            FacebookTrack.onViewedProductDetail(product, burnerName);
        }
        if (isAdjustEnabled) {
            AdjustHelper.onViewedProduct(productId);
        }

        AttributionManager.INSTANCE.getEmailCampaignId();
    }

    /**
     * Method to register when product add to cart
     *
     * @param context  application context
     * @param prodData product data
     * @param quantity product quantity
     * @param price    product price
     */
    public void onProductAdd(Context context, ProductBean prodData, int quantity, int price) {
        // Only Airship records this add, using the raw product bean, quantity and int price.
        if (isAirshipEnabled) {
            AirshipTrack.trackAddProduct(prodData, quantity, price);
        }
    }

    /**
     * Method to register a search event
     *
     * @param searchString  searched text
     * @param firedFromHome whether the search was fired from home
     */
    public void onSearch(String searchString, boolean firedFromHome) {
        if (isFacebookEnabled) {
            FacebookTrack.onSearch(searchString, firedFromHome);
        }
    }

    /**
     * Method for register ADDED TO CART
     */
    public void onAddedToCart() {
        // This overload has no product data and notifies only Adjust.
        if (isAdjustEnabled) {
            AdjustHelper.onAddedToCart();
        }
    }

    /**
     * register ADDED TO CART event with 3 parameters
     *
     * @param productId id of the product
     * @param price     price of the product
     * @param quantity  quantity added
     */
    public void onAddedToCart(String productId, String price, int quantity) {
        String currency = DomainData.Instance.getCountry().getCurrency();
        // The parsed price is turned back into text, for example "12,50&nbsp;€" becomes "12.5"
        // when the parser reads that format.
        String priceAsString = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(price)) + "";
        // The product parses the raw price string itself, while Facebook receives the parsed text
        // separately; Adjust again gets no product details.
        TrackingProduct product = createTrackingProduct(productId, price, quantity);
        if (isFacebookEnabled) {
            FacebookTrack.onAddedToCart(product, priceAsString, currency);
        }
        if (isAdjustEnabled) {
            AdjustHelper.onAddedToCart();
        }
    }

    /**
     * Method for register ADD PAYMENT INFO
     */
    public void onAddPaymentInfo() {
        if (isFacebookEnabled) {
            FacebookTrack.addPaymentInfo();
        }
    }

    /**
     * Method to register INITIATED CHECKOUT (with BasketData and a boolean about payment info availability)
     *
     * @param basketData            BasketData (of FC)
     * @param hasPaymentInformation whether payment info is available
     */
    public void onInitiatedCheckOutFC(MyCartSummaryData basketData, boolean hasPaymentInformation, String campaignTypeSales) {

        // A missing pricing block leaves the total as an empty string.
        CommonOrderPricingData pricingData = basketData.getOrderPricing();

        String totalBasket = (pricingData != null) ? pricingData.getSubtotal() : "";
        // numItems is the order's item count, not the number of order lines in the loop below.
        String numberOfProducts = String.valueOf(basketData.getOrderData().getItems());

        List<TrackingProduct> products = new ArrayList<>();
        // Each line becomes a product from its id, its getOrdlinePrice string and its ordered
        // quantity. TrackingProductBuilder uses the line total instead.
        for (CommonOrderProductData orderLine : basketData.getOrderProducts()) {
            String productId = Long.valueOf(orderLine.getOrdlineFKProductPK()).toString();
            String price = orderLine.getOrdlinePrice();
            int quantity = orderLine.getOrdlineQuantityOrdered();

            products.add(createTrackingProduct(productId, price, quantity));
        }

        trackOnInitiatedCheckout(totalBasket, numberOfProducts, products, campaignTypeSales, hasPaymentInformation);
    }

    private void trackOnInitiatedCheckout(String totalBasket, String numberOfProducts, List<TrackingProduct>
            products, String currency, boolean hasPaymentInfo) {

        // The subtotal is parsed and turned back into text, and that same amount is passed to
        // Facebook.
        String amount = String.valueOf(Utils.doubleFromPriceString(totalBasket));
        Map<String, String> params = createParamsMapWithDefaultData();
        params.put(PARAM_AMOUNT, amount);
        params.put(PARAM_NUM_ITEMS, numberOfProducts);
        params.put(PARAM_PAYMENT_INFO_AVAILABLE, String.valueOf(hasPaymentInfo));
        params.put(PARAM_CURRENCY, currency);

        if (NorsaniaTrack.isFacebookEnabled) {
            FacebookTrack.onInitiatedCheckOut(amount, numberOfProducts, products, currency, hasPaymentInfo);
        }
    }

    /**
     * Method to register COMPLETE REGISTRATION
     *
     * @param methodSignUp MethodSignUp type
     */
    public void onCompletedRegistration(@MethodSignUp String methodSignUp) {

        // Adjust gets the Adjust country plus the method in a map; Facebook gets only the method
        // string.
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_COUNTRY_CODE, DomainData.Instance.getAdjustCountry());
        params.put(PARAM_REGISTRATION_METHOD, methodSignUp);

        if (NorsaniaTrack.isAdjustEnabled) {
            AdjustHelper.onCompletedRegistration(params);
        }

        if (NorsaniaTrack.isFacebookEnabled) {
            FacebookTrack.onCompletedRegistration(methodSignUp);
        }
    }

    /**
     * Method to register SIGN IN event
     *
     * @param methodSignUp MethodSignUp type
     */
    public void onSignedIn(@MethodSignUp String methodSignUp) {

        // Only Adjust records sign-ins, with the Adjust country and the login method.
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_COUNTRY_CODE, DomainData.Instance.getAdjustCountry());
        params.put(PARAM_LOGIN_METHOD, methodSignUp);

        if (NorsaniaTrack.isAdjustEnabled) {
            AdjustHelper.onSignedIn(params);
        }
    }

    /**
     * Method to register a "category viewed"
     *
     * @param categoryPK id of the category
     */
    public void onViewedCategory(int categoryPK) {

        // This map starts from the default customer id and the domain country code, unlike the
        // registration and sign-in maps.
        String categoryId = String.valueOf(categoryPK);
        Map<String, String> params = createParamsMapWithDefaultData();
        params.put(PARAM_CATEGORY_ID, categoryId);

        if (NorsaniaTrack.isAdjustEnabled) {
            AdjustHelper.onViewedCategory(params);
        }
    }


    /**
     * Method to register a viewed shopping cart event
     *
     * @param ordersData OrderCampaignDataBean list
     */
    public void onViewedShoppingCart(List<OrderCampaignDataBean> ordersData) {

        // Flattens every campaign's products into one list before it reaches Adjust.
        List<TrackingProduct> products = TrackingProductBuilder.convert(ordersData);

        trackViewedShoppingCart(products);
    }

    private void trackViewedShoppingCart(List<TrackingProduct> products) {

        if (isAdjustEnabled) {
            AdjustHelper.onViewedShoppingCart(products);
        }
    }

    /**
     * Initialize parameters to common data
     *
     * @return map of default params
     */
    private static Map<String, String> createParamsMapWithDefaultData() {

        // customer_id is the member PK from MyaccountData and country is the domain's own code,
        // not the Adjust country. Callers can replace either value by putting the same key again.
        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CUSTOMER_ID, memberPK);
        params.put(PARAM_COUNTRY_CODE, DomainData.Instance.getCountry().getCode());

        return params;
    }

    /**
     * Method to register FIRST TIME BUY event
     *
     * @param orderId order Id
     */
    public void trackFirstTimeBuy(long orderId) {

        Map<String, String> params = createParamsMapWithDefaultData();
        params.put(PARAM_ORDER_ID, String.valueOf(orderId));
        // Putting the country key again replaces the default domain code, so the map ends up with
        // customer_id, order_id and the Adjust country.
        params.put(PARAM_COUNTRY_CODE, DomainData.Instance.getAdjustCountry());

        if (isFacebookEnabled) {
            FacebookTrack.onFirstTimeBuy();
        }
        if (isAdjustEnabled) {
            AdjustHelper.onFirstTimeBuy(params);
        }
    }

    /**
     * Method to register a "checkout" error
     */
    public void trackOnErrorTimeoutCheckout() {
        // Sends the Google Analytics timeout event only while isInitialized is true.
        if (!isInitialized) return;

        GATrack.getInstance().trackEvent("Error", "/mycart/checkout", "confirmation_timeout", 0L, true, null);
    }

    /**
     * Method to get TOTAL BASKET AMOUNT
     *
     * @param basketData BasketData
     * @return total amount
     */
    private static double getSubtotalBasketValue(MyCartSummaryData basketData) {

        double totalBasket = 0;
        for (CommonOrderProductData orderLine : basketData.getOrderProducts()) {
            totalBasket += Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(orderLine.getOrdlinePrice()));
        }
        return totalBasket;
    }

    /**
     * Method to get a subset of product list
     *
     * @param products List of CommonProductDataBean
     * @return subset of product ids
     */
    private static List<String> getTrimmedProductIdList(List<CommonProductDataBean> products) {
        // Returns the PKs of at most the first three products as strings: 5 products give the ids
        // at indexes 0 to 2, and 2 products give both. An empty list gives an empty result, and a
        // null list throws at isEmpty.
        List<String> trimmedProducts = new ArrayList<>();

        if (!products.isEmpty()) {
            int numberProductsForSearch = 3;
            int listSize = Math.min(products.size(), numberProductsForSearch);

            for (int i = 0; i < listSize; i++) {
                trimmedProducts.add(String.valueOf(products.get(i).getPk()));
            }
        }

        return trimmedProducts;
    }

    /**
     * Clears only isInitialized; the per-tracker flags and inited guards keep their values.
     */
    public static void stop() {
        isInitialized = false;
    }

    private TrackingProduct createTrackingProduct(String productId, String productAmount, int quantity) {

        // HTML entities are replaced before parsing, then the double is narrowed to the float that
        // TrackingProduct holds.
        float price = (float) Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(productAmount));
        return new TrackingProduct(price, quantity, productId);
    }

    /**
     * The UTM getters return null until a deeplink or push has set the attribution.
     */
    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    /**
     * Uses the application context from NorsaniaApplication rather than a caller's context.
     * Turning the flag off does not undo an earlier start-up, and turning it back on does not
     * repeat it.
     */
    public static void setIsAdjustEnabled(boolean isEnabled, AdjustConfiguration configuration) {
        isAdjustEnabled = isEnabled;
        if (isAdjustEnabled && !isAdjustInited) {
            AdjustHelper.init(NorsaniaApplication.getContext(), configuration);
            isAdjustInited = true;
        }
    }

    /**
     * Applies the flag to the Facebook SDK's advertiser ID collection, automatic event logging and
     * FacebookTrack on every call. FacebookTrack.init then runs at most once through this path.
     */
    public static void setIsFacebookEnabled(boolean isEnabled) {
        isFacebookEnabled = isEnabled;

        FacebookSdk.setAdvertiserIDCollectionEnabled(isFacebookEnabled);
        FacebookSdk.setAutoLogAppEventsEnabled(isFacebookEnabled);
        FacebookTrack.setIsTrackerEnabled(isFacebookEnabled);

        if (isFacebookEnabled && !isFacebookInited) {
            FacebookTrack.init((NorsaniaApplication) NorsaniaApplication.getContext().getApplicationContext());
            isFacebookInited = true;
        }
    }

    /**
     * Sends the Airship init event the first time it is enabled here; turning it off leaves the
     * guard set.
     */
    public static void setIsAirshipEnabled(boolean isEnabled) {
        isAirshipEnabled = isEnabled;

        if (isAirshipEnabled && !isAirshipInited) {
            AirshipEvent.PRV_INIT_APP.track();
            isAirshipInited = true;
        }
    }
}
