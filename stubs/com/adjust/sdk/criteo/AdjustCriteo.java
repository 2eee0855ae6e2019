// Stand-in for the Adjust Criteo plugin (com.adjust.sdk:adjust-android-criteo, not served here):
// only the members the app calls. Each call is recorded in `injections` as
// "<what>:<values>", keyed to the event it was given; the events are left as they are and nothing
// is sent anywhere.
package com.adjust.sdk.criteo;

import android.net.Uri;

import com.adjust.sdk.AdjustEvent;

import java.util.ArrayList;
import java.util.List;

public final class AdjustCriteo {
    /** One entry a call: the event (null for the global ones) and what was injected. */
    public static final List<Object[]> injections = new ArrayList<>();
    public static String customerId;
    public static String hashedEmail;

    private AdjustCriteo() {
    }

    private static void record(AdjustEvent event, String what, Object... values) {
        Object[] entry = new Object[values.length + 2];
        entry[0] = event;
        entry[1] = what;
        System.arraycopy(values, 0, entry, 2, values.length);
        injections.add(entry);
    }

    public static void injectDeeplinkIntoEvent(AdjustEvent event, Uri url) {
        record(event, "deeplink", url);
    }

    public static void injectViewListingIntoEvent(AdjustEvent event, List<String> productIds) {
        record(event, "viewListing", productIds);
    }

    public static void injectViewProductIntoEvent(AdjustEvent event, String productId) {
        record(event, "viewProduct", productId);
    }

    public static void injectCartIntoEvent(AdjustEvent event, List<CriteoProduct> products) {
        record(event, "cart", products);
    }

    public static void injectUserStatusIntoEvent(AdjustEvent event, String status) {
        record(event, "userStatus", status);
    }

    public static void injectTransactionConfirmedIntoEvent(AdjustEvent event, List<CriteoProduct> products,
                                                           String transactionId, String newCustomer) {
        record(event, "transactionConfirmed", products, transactionId, newCustomer);
    }

    public static void injectCustomerIdIntoCriteoEvents(String customerId) {
        AdjustCriteo.customerId = customerId;
    }

    public static void injectHashedEmailIntoCriteoEvents(String hashedEmail) {
        AdjustCriteo.hashedEmail = hashedEmail;
    }
}
