/*
 * Product option kinds that carry string values, with a lookup from a string back to its kind.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep

@Keep
enum class TorrotiaProductOptionType(val value: String) {
    COLOR("color"),
    SIZE("size");

    companion object {
        private val map = values().associateBy(TorrotiaProductOptionType::value)
        /**
         * The match is exact and case-sensitive; unknown strings return null.
         */
        fun fromValue(value: String) = map[value]
    }
}
