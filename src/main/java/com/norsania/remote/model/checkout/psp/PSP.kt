/*
 * Maps provider wire names such as "malga" to constants, and PspKeyRemote uses the result to
 * decide how to parse its payload.
 */
package com.norsania.remote.model.checkout.psp

import androidx.annotation.Keep

@Keep
enum class PSP(val value: String) {
    MALGA("malga"),
    ADYEN("adyen");

    companion object {
        /**
         * Keys must match exactly, including case.
         */
        private val map = entries.associateBy { it.value }

        // Unknown values fall back to Adyen.
        fun findByValue(value: String): PSP = map[value] ?: ADYEN
    }
}
