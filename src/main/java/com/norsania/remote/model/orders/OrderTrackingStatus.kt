/*
 * Maps each order tracking code string to an enum constant, so a code from the API becomes a typed
 * status through fromStatusTracking.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep

@Keep
enum class OrderTrackingStatus(private val statusTracking: String) {
    OPEN_CAMPAIGN("1"),
    ORDER_CANCELED("1-1"),
    WAITING_MERCHANDISE("2"),
    IN_WAREHOUSE("3"),
    WITHOUT_STOCK("3-1"),
    ON_DELIVERY("4"),
    LOST("4-1"),
    RETURNED_TO_WAREHOUSE("4-2"),
    DELIVERED("6"),
    OPEN_RETURN("6-1"),
    COLLECTED_RETURN("6-2"),
    REFUND_RETURN("6-3"),
    CANCELED_RETURN("6-4"),
    OPEN_CAMPAIGN_7("7"),
    ORDER_CANCELED_7_1("7-1"),
    ORDER_CONFIRMED("8"),
    WITHOUT_STOCK_8_1("8-1"), ORDER_CLOSED("9"),

    // Premium ones
    ACTIVE_PREMIUM("10-1"),
    EXPIRED_PREMIUM("10-2"),
    CANCELED_PREMIUM("10-3"),
    /**
     * The PB-prefixed codes are a separate set from the numeric 10-x codes, and every code string
     * must stay unique, because associateBy keeps only the last entry for a key.
     */
    PREMIUM_PENDING("PB-1"),
    PREMIUM_CANCELED("PB-1-1"),
    PREMIUM_ACTIVE("PB-2"),
    PREMIUM_CANCELED_2("PB-2-1"),
    PREMIUM_EXPIRED("PB-3");

    companion object {
        /**
         * Built once from all entries, so for example "6-2" gives COLLECTED_RETURN, while "5" or
         * an empty string gives null.
         */
        private val map = OrderTrackingStatus.entries.associateBy(OrderTrackingStatus::statusTracking)
        fun fromStatusTracking(statusTracking: String) = map[statusTracking]
    }
}
