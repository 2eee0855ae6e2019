/*
 * Translates payment-system id strings from remote data into card brands or Pix.
 */
package com.norsania.remote.model.vtex.enums

import androidx.annotation.Keep

/***
 * Payment system identifiers; unknown ids map to ANOTHER.
 */
@Keep
enum class VTEXPaymentSystemType(val id: String) {
    AMEX("1"),
    VISA("2"),
    MASTERCARD("4"),
    HIPERCARD("8"),
    ELO("9"),
    PIX("125"),
    ANOTHER("");

    companion object {
        private val map = values().associateBy(VTEXPaymentSystemType::id)
        /**
         * Matching is exact, so "04" misses and falls back like any unknown id.
         */
        fun fromId(value: String) = map[value] ?: ANOTHER
    }
}
