/*
 * Parses message severity strings into three levels.
 */
package com.norsania.remote.model.vtex.enums

import androidx.annotation.Keep

@Keep
enum class VTEXMessageStatusType(val value: String) {
    ERROR("error"),
    WARNING("warning"),
    INFO("info");

    companion object {
        private val map = values().associateBy(VTEXMessageStatusType::value)
        /**
         * Matching is case-sensitive, so "Error" gives null and callers must handle a null level.
         */
        fun fromValue(value: String) = map[value]
    }
}
