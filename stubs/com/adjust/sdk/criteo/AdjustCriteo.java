// Stand-in for the Adjust Criteo plugin (com.adjust.sdk:adjust-android-criteo, not served here):
// only the members the app calls. The events are left as they are; nothing is recorded or sent anywhere.
package com.adjust.sdk.criteo;

import android.net.Uri;

import com.adjust.sdk.AdjustEvent;

import java.util.ArrayList;
import java.util.List;

public final class AdjustCriteo {
    private AdjustCriteo() {
    }

    public static void injectDeeplinkIntoEvent(AdjustEvent event, Uri url) {
    }

    public static void injectViewListingIntoEvent(AdjustEvent event, List<String> productIds) {
    }

    public static void injectViewProductIntoEvent(AdjustEvent event, String productId) {
    }

    public static void injectCartIntoEvent(AdjustEvent event, List<CriteoProduct> products) {
    }

    public static void injectUserStatusIntoEvent(AdjustEvent event, String status) {
    }

    public static void injectTransactionConfirmedIntoEvent(AdjustEvent event, List<CriteoProduct> products,
                                                           String transactionId, String newCustomer) {
    }

    public static void injectCustomerIdIntoCriteoEvents(String customerId) {
    }

    public static void injectHashedEmailIntoCriteoEvents(String hashedEmail) {
    }
}
