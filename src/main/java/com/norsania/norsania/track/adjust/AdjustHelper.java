/*
 * Wraps the Adjust SDK in static methods that turn app actions into Adjust events and send them.
 * init must run first: it stores the configuration and starts the shared AdjustInstance. Until
 * then, lifecycle and tracking calls that check the instance do nothing, but the event builders
 * already read the stored configuration for tokens. Each event gets its token from
 * createAdjustEvent. It then receives the caller's map as partner parameters (createEvent) or
 * callback parameters (createEventCustom), optional Criteo data, and finally goes to trackEvent.
 */
package com.norsania.norsania.track.adjust;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.criteo.AdjustCriteo;
import com.adjust.sdk.criteo.CriteoProduct;
import com.norsania.norsania.model.login.LoginData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.track.TrackingAnalyticsManager;
import com.norsania.norsania.track.TrackingProduct;
import com.norsania.norsania.track.TrackingProductBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdjustHelper {

    /**
     * Set only by init and null until then; each guarded method checks it and quietly skips its
     * work while it is null.
     */
    private static AdjustInstance adjustInstance;
    /**
     * Source of the app token, the secret and the per-event tokens; createAdjustEvent reads it, so
     * no event can be built before init.
     */
    private static AdjustConfiguration adjustConfiguration;

    public static void init(Context applicationContext, AdjustConfiguration adjustConfiguration) {
        AdjustHelper.adjustConfiguration = adjustConfiguration;
        String environment = getAdjustEnvironment();
        // The environment is always "production", since getAdjustEnvironment returns a constant.
        AdjustConfig adjustConfig = new AdjustConfig(applicationContext, AdjustHelper.adjustConfiguration.getAppToken(), environment);
        // Returning true for every URI lets the SDK go on and open any deferred deep link it
        // receives.
        adjustConfig.setOnDeeplinkResponseListener( uri -> true );

        // The app secret is only set when all five parts are configured
        int[] secret = AdjustHelper.adjustConfiguration.getSecret();
        // Any other length, an empty array included, leaves the config without an app secret.
        if(secret.length == 5) {
            adjustConfig.setAppSecret(secret[0], secret[1], secret[2], secret[3], secret[4]);
        }

        AdjustInstance adjustInstance = new AdjustInstance();
        adjustInstance.onCreate(adjustConfig);
        // Assigned only after onCreate, so the null checks treat the instance as ready once it has
        // started.
        AdjustHelper.adjustInstance = adjustInstance;
    }

    /**
     * Sends DEEP_LINK_ROUTING with no partner parameters, because the map is empty, and with the
     * parsed URI added through Criteo.
     */
    public static void onDeeplinkRouting(String uriString) {
        if (adjustInstance != null)
        {
            AdjustEvent adjustEvent = createEvent("DEEP_LINK_ROUTING", new HashMap<>());
            Uri uri = Uri.parse(uriString);
            AdjustCriteo.injectDeeplinkIntoEvent(adjustEvent, uri);
            adjustInstance.trackEvent(adjustEvent);
        }
    }

    /**
     * Writes customer_id (the member key) into the caller's map, so the map must be mutable. Every
     * entry then goes out as a callback parameter.
     */
    public static void onFirstTimeBuy(Map<String,String> parameters)
    {
        String userId = MyaccountData.sharedInstance().getMemberPK();
        parameters.put("customer_id", userId);
        AdjustEvent event = createEventCustom("FIRST_TIME_BUYER", parameters);
        trackEvent(event);
    }

    /**
     * Hands the launching intent's data URI to Adjust for deep-link attribution; the URI is null
     * when no link opened the activity.
     */
    public static void onCreate(Activity activity) {
        if (adjustInstance != null)
        {
            Intent i = activity.getIntent();
            Uri data = i.getData();
            adjustInstance.appWillOpenUrl(data);
        }
    }

    /**
     * Forwards the pause to the SDK's session tracking; skipped before init.
     */
    public static void onPause() {
        if (adjustInstance != null)
        {
            adjustInstance.onPause();
        }
    }

    /**
     * Forwards the resume to the SDK's session tracking; skipped before init.
     */
    public static void onResume() {
        if (adjustInstance != null)
        {
            adjustInstance.onResume();
        }
    }

    /**
     * Generic path with partner parameters and no Criteo data; the VIEWED_CAMPAIGN,
     * VIEWED_CATEGORY and INITIATED_CHECKOUT wrappers all route through it.
     */
    public static void onRegularEvent(String eventID, Map<String,String> parameters) {
        AdjustEvent event = createEvent(eventID, parameters);
        trackEvent(event);
    }

        public static void onViewedProductListing(List<String> productIds) {
        AdjustEvent adjustViewListingEvent = createAdjustEvent("VIEWED_PRODUCT_LISTING");
        // A null userId makes injectCriteo fall back to the member key; the view-specific Criteo
        // payload is added after the user data.
        injectCriteo(adjustViewListingEvent, null);
        AdjustCriteo.injectViewListingIntoEvent(adjustViewListingEvent, productIds);
        trackEvent(adjustViewListingEvent);
    }

    public static void onViewedProduct(String productId) {
        AdjustEvent adjustViewProductEvent = createAdjustEvent("VIEWED_PRODUCT");
        injectCriteo(adjustViewProductEvent, null);
        AdjustCriteo.injectViewProductIntoEvent(adjustViewProductEvent, productId);
        trackEvent(adjustViewProductEvent);
    }

    public static void onViewedShoppingCart(List<TrackingProduct> products) {
        AdjustEvent adjustViewProductEvent = createAdjustEvent("VIEWED_SHOPPING_CART");
        // Converts the app's products into the Criteo form before they go into the cart payload.
        List<CriteoProduct> criteoProducts = TrackingProductBuilder.toCriteoProducts(products);
        injectCriteo(adjustViewProductEvent, null);
        AdjustCriteo.injectCartIntoEvent(adjustViewProductEvent, criteoProducts);
        trackEvent(adjustViewProductEvent);
    }

    public static void onViewedCampaign(Map<String,String> parameters)
    {
        onRegularEvent("VIEWED_CAMPAIGN", parameters);
    }

    //Track signIn with adjust;
    public static void onSignedIn(Map<String,String> parameters) {

        String userId = MyaccountData.sharedInstance().getMemberPK();
        parameters.put("customer_id", userId);
        AdjustEvent event = createEventCustom("SIGNED_IN", parameters);

        // Passes the id already fetched, so injectCriteo skips a second lookup.
        injectCriteo(event, userId);

        trackEvent(event);
    }

    public static void onViewedCategory(Map<String,String> parameters)
    {
        onRegularEvent("VIEWED_CATEGORY", parameters);
    }

    public static void onInitiatedCheckout(Map<String,String> parameters)
    {
        onRegularEvent("INITIATED_CHECKOUT", parameters);
    }

    /**
     * Carries only the event token, with no parameters or Criteo data.
     */
    public static void onAddedToCart()
    {
        AdjustEvent event = createAdjustEvent("ADDED_TO_CART");
        trackEvent(event);
    }

    public static void onCompletedRegistration(Map<String,String> parameters) {
        String userId = MyaccountData.sharedInstance().getMemberPK();
        parameters.put("customer_id", userId);
        AdjustEvent event = createEventCustom("COMPLETED_REGISTRATION", parameters);

        injectCriteo(event, userId);

        trackEvent(event);
    }

    /**
     * User status is fixed to "Buyers" here rather than the current segment. The partner order_id
     * comes from the map's order_id key, so it is null if that key is absent; the orderId argument
     * goes only into the Criteo transaction.
     */
    public static void onPurchase(Map<String, String> parameters, List<TrackingProduct> products, String orderId, double revenue, String currency) {
        String userId = MyaccountData.sharedInstance().getMemberPK();
        parameters.put("customer_id", userId);
        AdjustEvent event = createEventCustom("PURCHASE", parameters);
        event.addPartnerParameter("order_id", parameters.get("order_id"));
        event.setRevenue(revenue, currency);

        List<CriteoProduct> criteoProducts = TrackingProductBuilder.toCriteoProducts(products);
        AdjustCriteo.injectCustomerIdIntoCriteoEvents(userId);
        AdjustCriteo.injectHashedEmailIntoCriteoEvents(LoginData.Instance.getUserIdHash());
        AdjustCriteo.injectUserStatusIntoEvent(event, "Buyers");
        AdjustCriteo.injectTransactionConfirmedIntoEvent(event, criteoProducts, orderId, "0");

        trackEvent(event);
    }


    /**
     * Copies each entry into the event as a partner parameter; an empty map yields an event
     * holding only its token.
     */
    private static AdjustEvent createEvent(String eventID, Map<String,String> parameters){
        AdjustEvent adjustEvent = createAdjustEvent(eventID);

        Set<String> set = parameters.keySet();
        for (String key : set) {
            String value = parameters.get(key);
            adjustEvent.addPartnerParameter(key, value);
        }
        return adjustEvent;
    }

    /**
     * Same as createEvent, but entries become callback parameters instead.
     */
    private static AdjustEvent createEventCustom(String eventID, Map<String,String> parameters){
        AdjustEvent adjustEvent = createAdjustEvent(eventID);

        Set<String> set = parameters.keySet();
        for (String key : set) {
            String value = parameters.get(key);
            adjustEvent.addCallbackParameter(key, value);
        }
        return adjustEvent;
    }

    /**
     * Maps the app-level event name to its Adjust token; throws NullPointerException before init,
     * since adjustConfiguration is still null.
     */
    private static AdjustEvent createAdjustEvent(String eventID){
        String eventToken = adjustConfiguration.getEventToken(eventID);
        return new AdjustEvent(eventToken);
    }

    /**
     * Public so callers can send events they built themselves; the event is dropped while there is
     * no instance.
     */
    public static void trackEvent(AdjustEvent adjustEvent)
    {
        if (adjustInstance != null)
        {
            adjustInstance.trackEvent(adjustEvent);
        }
    }

    /**
     * Customer id and hashed email are set for later Criteo events in general, while the current
     * segment is set as user status on this event only.
     */
    private static void injectCriteo(AdjustEvent event, String userId)
    {
        String segment = TrackingAnalyticsManager.INSTANCE.getSegment();
        String hashId = LoginData.Instance.getUserIdHash();
        if(userId == null) {
            userId = MyaccountData.sharedInstance().getMemberPK();
        }
        AdjustCriteo.injectCustomerIdIntoCriteoEvents(userId);
        AdjustCriteo.injectHashedEmailIntoCriteoEvents(hashId);
        AdjustCriteo.injectUserStatusIntoEvent(event, segment);
    }

    private static String getAdjustEnvironment() {
        return "production";
    }
}
