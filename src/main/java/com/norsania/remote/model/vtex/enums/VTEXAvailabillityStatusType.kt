/*
 * Turns availability strings from remote data into statuses, with NOT_AVAILABLE for anything
 * unmatched.
 */
package com.norsania.remote.model.vtex.enums

import androidx.annotation.Keep

@Keep
enum class VTEXAvailabillityStatusType(private val value: String) {
    AVAILABLE("available"),
    CANNOT_BE_DELIVERED("cannotBeDelivered"),
    WITHOUT_STOCK("withoutStock"),
    NOT_AVAILABLE("");

    companion object {
        private val map = values().associateBy(VTEXAvailabillityStatusType::value)
        /**
         * Null also gives NOT_AVAILABLE, because the map lookup returns null for it.
         */
        fun fromValue(value: String?) = map[value] ?: NOT_AVAILABLE
    }
}
