/*
 * Holds the shared event-name constants that the tracking code passes to
 * AdjustConfiguration.getEventToken. It also declares an abstract lookup contract that subclasses
 * must fill.
 */
package com.norsania.norsania.track.adjust

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

abstract class AdjustEventToken {

    /**
     * SOURCE retention means the compiler drops this marker, so it cannot be seen through
     * reflection at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdjustEvent

    /**
     * Subclasses must turn an event name into its token string.
     */
    abstract fun getToken(eventName: String): String

    /**
     * Each value equals its own name, so a caller passing the raw string "PURCHASE" reaches the
     * same lookup branch as one passing PURCHASE.
     */
    companion object {
        const val ADDED_PAYMENT_DETAILS = "ADDED_PAYMENT_DETAILS"
        const val ADDED_TO_CART = "ADDED_TO_CART"
        const val COMPLETED_REGISTRATION = "COMPLETED_REGISTRATION"
        const val DEEP_LINK_ROUTING = "DEEP_LINK_ROUTING"
        const val FIRST_TIME_BUYER = "FIRST_TIME_BUYER"
        const val INITIATED_CHECKOUT = "INITIATED_CHECKOUT"
        const val PURCHASE = "PURCHASE"
        const val SIGNED_IN = "SIGNED_IN"
        const val VIEWED_CAMPAIGN = "VIEWED_CAMPAIGN"
        const val VIEWED_CATEGORY = "VIEWED_CATEGORY"
        const val VIEWED_PRODUCT = "VIEWED_PRODUCT"
        const val VIEWED_PRODUCT_LISTING = "VIEWED_PRODUCT_LISTING"
        const val VIEWED_SHOPPING_CART = "VIEWED_SHOPPING_CART"
    }
}
