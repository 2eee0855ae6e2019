/*
 * Maps app actions such as registration, product views, cart adds, checkout, purchase, search and
 * category or campaign views onto Facebook App Events. Each handler fills a string map of
 * parameters, and sendFacebookEvent turns it into a Bundle and logs it through one static
 * AppEventsLogger, with an optional value to sum. Purchases go through logPurchase instead. The
 * logger is created by init or setIsTrackerEnabled(true) and cleared by
 * setIsTrackerEnabled(false), and the handlers need it to be set before they send.
 */
package com.norsania.norsania.track;

import android.app.Application;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FacebookTrack {
    public static final String TAG = "FacebookLog";
    private static final String TYPE_PRODUCT = "product";
    private static final String EVENT_NAME_VIEWED_CATEGORY = "viewedCategory";
    private static final String EVENT_FACEBOOK_VIEWED_CAMPAIGN = "viewedCampaign";
    private static final String EVENT_FACEBOOK_FTB = "FP";
    private static final String PARAM_CONTENT_NAME = "content_name";

    /**
     * Shared by all handlers; stays null until init runs or tracking is enabled.
     */
    private static AppEventsLogger facebookLogger;

    /**
     * Activates app-event tracking for the application and creates the logger that every handler
     * uses.
     */
    static void init(Application app) {
        AppEventsLogger.activateApp(app);
        facebookLogger = AppEventsLogger.newLogger(app);
    }

    static void onCompletedRegistration(@NorsaniaTrack.MethodSignUp String registrationMethod) {
        Map<String, String> param = new HashMap<>();
        param.put(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,
                registrationMethod);
        sendFacebookEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, param);
    }

    static void onFirstTimeBuy() {
        Map<String, String> param = new HashMap<>();
        sendFacebookEvent(EVENT_FACEBOOK_FTB, param);
    }

    /**
     * The single product is wrapped in a list so the content parameter is a JSON array, the same
     * shape as in multi-product events; its price becomes the event's value to sum.
     */
    static void onViewedProductDetail(TrackingProduct product, String currency) {
        List<TrackingProduct> productList = new ArrayList<>();
        productList.add(product);
        Double value = (double) product.price;
        Map<String, String> param = new HashMap<>();
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT, new Gson().toJson(productList));
        param.put(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, TYPE_PRODUCT);
        sendFacebookEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, param, value);
    }

    static void onAddedToCart(TrackingProduct product, String price, String currency) {
        List<TrackingProduct> productList = new ArrayList<>();
        productList.add(product);
        Map<String, String> param = new HashMap<>();
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, TYPE_PRODUCT);
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT, new Gson().toJson(productList));
        param.put(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // The price string is converted to a Double and passed as the value to sum.
        sendFacebookEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, param,
                Utils.convertDouble(price));
    }

    static void onInitiatedCheckOut(String price, String itemCount, List<TrackingProduct> products,
                                    String currency, boolean paymentInfoAvailable) {
        String productJSON = new Gson().toJson(products);
        Double value = Utils.convertDouble(price);
        Map<String, String> param = new HashMap<>();
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT, productJSON);
        param.put(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemCount);
        param.put(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, TYPE_PRODUCT);
        // Booleans are sent as the strings "1" or "0", since every parameter is stored as a
        // string.
        param.put(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, paymentInfoAvailable ? "1" : "0");
        sendFacebookEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, param, value);
    }

    /**
     * The item count is the sum of each product's quantity, so quantities 2 and 3 give "5".
     */
    static void onPurchase(String value, String currency, List<TrackingProduct> products) {
        int numItems = 0;
        for (TrackingProduct product : products) {
            numItems += Integer.valueOf(product.quantity);
        }
        String productJSON = new Gson().toJson(products);
        Map<String, String> param = new HashMap<>();
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, TYPE_PRODUCT);
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT, productJSON);
        param.put(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, String.valueOf(numItems));

        BigDecimal valueDecimal = Utils.convertBigDecimal(value);
        // Currency.getInstance accepts only an ISO 4217 code and throws IllegalArgumentException
        // for anything else.
        Currency currencyInfo = Currency.getInstance(currency);
        Bundle extras = createBundle(param);

        // Logs the purchase with logPurchase, passing the amount and currency as typed values
        // rather than as string parameters.
        facebookLogger.logPurchase(valueDecimal, currencyInfo, extras);
    }

    static void addPaymentInfo() {
        Map<String, String> param = new HashMap<>();
        sendFacebookEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, param);
    }

    static void onSearch(String query, boolean success) {
        Map<String, String> param = new HashMap<>();
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, TYPE_PRODUCT);
        param.put(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? "1" : "0");
        param.put(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, query);
        sendFacebookEvent(AppEventsConstants.EVENT_NAME_SEARCHED, param);
    }

    /**
     * The product keys are serialized as a JSON array string.
     */
    static void onViewedProductListing(String categoryPK, String categoryName, List<String> productPks) {
        String productListJSON = new Gson().toJson(productPks);
        Map<String, String> param = new HashMap<>();
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, categoryPK);
        param.put(PARAM_CONTENT_NAME, categoryName);
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, TYPE_PRODUCT);
        param.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productListJSON);
        sendFacebookEvent(EVENT_NAME_VIEWED_CATEGORY, param);
    }

    static void onViewedCampaign(Map<String, String> param) {
        sendFacebookEvent(EVENT_FACEBOOK_VIEWED_CAMPAIGN, param);
    }

    private static void sendFacebookEvent(String name, Map<String, String> param) {
        sendFacebookEvent(name, param, null);
    }

    /**
     * A null value logs the event without a value to sum; in both cases the parameters are then
     * written to the debug log with a timestamp.
     */
    private static void sendFacebookEvent(String name, Map<String, String> param, Double value) {
        Bundle extras = createBundle(param);
        if (value != null) {
            facebookLogger.logEvent(name, value, extras);
        } else {
            facebookLogger.logEvent(name, extras);
        }

        L.LOGD(TAG, Utils.getCurrentTimeStamp() + " ->Facebook Event: " + name + ", " + param.toString());
    }

    /**
     * Copies each entry as a string extra; an empty map gives an empty Bundle.
     */
    private static Bundle createBundle(Map<String, String> params) {
        Bundle extras = new Bundle();
        for (String key : params.keySet()) {
            extras.putString(key, params.get(key));
        }
        return extras;
    }

    /**
     * Enabling creates a logger only when none exists, so an existing logger is kept; disabling
     * drops it.
     */
    public static void setIsTrackerEnabled(boolean enabled) {
        if (enabled && facebookLogger == null) {
            facebookLogger = AppEventsLogger.newLogger(NorsaniaApplication.getContext());
        } else if (!enabled) {
            facebookLogger = null;
        }
    }
}
