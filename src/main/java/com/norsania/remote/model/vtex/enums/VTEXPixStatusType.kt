/*
 * Parses Pix payment status strings into waiting, failed or finished.
 */
package com.norsania.remote.model.vtex.enums

import androidx.annotation.Keep

@Keep
enum class VTEXPixStatusType(val value: String) {
    WAITING("waiting"),
    FAILED("failed"),
    FINISHED("finished");

    companion object {
        private val map = values().associateBy(VTEXPixStatusType::value)
        /**
         * Unmatched text such as "paid" is treated as WAITING.
         */
        fun fromValue(value: String) = map[value] ?: WAITING
    }
}
