/*
 * Maps raw business type strings to enum constants, falling back to UNKNOWN for any string not
 * listed.
 */
package com.norsania.remote.model.showcase.section

import androidx.annotation.Keep

@Keep
enum class BusinessTypeRemote(val value: String) {
    FLASH_SALES("FLASH_SALES"),
    TRAVEL("TRAVEL"),
    TORROTIA("TORROTIA"),
    ADS("ADS"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Built once from each constant's value, so every lookup is a single map access.
         */
        private val map = values().associateBy(BusinessTypeRemote::value)
        /**
         * Matching is exact and case-sensitive, so "travel" or any unlisted string returns
         * UNKNOWN.
         */
        fun fromValue(value: String) = map[value] ?: UNKNOWN
    }
}
