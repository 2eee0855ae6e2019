/*
 * Maps named tracking events to per-event token strings for one of two country tables, and exposes
 * the secret and app token read by the tracking setup. Callers pass one of the AdjustEventToken
 * constant names to getEventToken. That method asks flavorCountry which table to use, then looks
 * the name up in the chosen table's when expression.
 */
package com.norsania.norsania.track.adjust

import com.norsania.norsania.BuildConfig
import javax.inject.Inject

private const val COUNTRY_BRAZIL = "brazil"

class AdjustConfiguration @Inject constructor() {

    /**
     * A custom getter, so every read returns BuildConfig.ADJUST_SECRET from the generated build
     * config.
     */
    val secret: IntArray
        get() = BuildConfig.ADJUST_SECRET

    /**
     * Because flavorCountry returns COUNTRY_BRAZIL, the comparison picks getEventTokenBrazil for
     * every call.
     */
    fun getEventToken(eventName: String) = if (flavorCountry == COUNTRY_BRAZIL) {
        getEventTokenBrazil(eventName)
    } else {
        getEventTokenUniversal(eventName)
    }

    /**
     * Names match by exact string equality. A name not listed, including one that differs only in
     * case, falls to the else branch.
     */
    private fun getEventTokenUniversal(eventName: String) = when (eventName) {
        AdjustEventToken.ADDED_PAYMENT_DETAILS -> ""
        AdjustEventToken.ADDED_TO_CART -> "bnrwg8"
        AdjustEventToken.INITIATED_CHECKOUT -> "xvc4tu"
        AdjustEventToken.COMPLETED_REGISTRATION -> "soci2a"
        AdjustEventToken.DEEP_LINK_ROUTING -> "xxrnl3"
        AdjustEventToken.FIRST_TIME_BUYER -> "340e6b"
        AdjustEventToken.PURCHASE -> "g5qas9"
        AdjustEventToken.SIGNED_IN -> "vfxzkk"
        AdjustEventToken.VIEWED_CAMPAIGN -> "kz9hjw"
        AdjustEventToken.VIEWED_CATEGORY -> "pahhu4"
        AdjustEventToken.VIEWED_PRODUCT -> "w1b3pq"
        AdjustEventToken.VIEWED_PRODUCT_LISTING -> "pkwzq0"
        AdjustEventToken.VIEWED_SHOPPING_CART -> "x3aw91"
        else -> ""
    }

    private fun getEventTokenBrazil(eventName: String) = when (eventName) {
        AdjustEventToken.ADDED_PAYMENT_DETAILS -> ""
        AdjustEventToken.ADDED_TO_CART -> "fv4bhr"
        AdjustEventToken.INITIATED_CHECKOUT -> "yqgwy6"
        AdjustEventToken.COMPLETED_REGISTRATION -> "50lhik"
        AdjustEventToken.DEEP_LINK_ROUTING -> "xo200h"
        AdjustEventToken.FIRST_TIME_BUYER -> "wak94d"
        AdjustEventToken.PURCHASE -> "jkkrp5"
        AdjustEventToken.SIGNED_IN -> "b6itgv"
        AdjustEventToken.VIEWED_CAMPAIGN -> "605rok"
        AdjustEventToken.VIEWED_CATEGORY -> "rqkb7y"
        AdjustEventToken.VIEWED_PRODUCT -> "vefezk"
        AdjustEventToken.VIEWED_PRODUCT_LISTING -> "kabine"
        AdjustEventToken.VIEWED_SHOPPING_CART -> "w2lkct"
        else -> ""
    }

    /**
     * A getter with no backing field, so it is checked again on each getEventToken call.
     */
    private val flavorCountry
        get() = COUNTRY_BRAZIL

    val appToken: String
        get() = "YOUR_ADJUST_APP_TOKEN"
}
