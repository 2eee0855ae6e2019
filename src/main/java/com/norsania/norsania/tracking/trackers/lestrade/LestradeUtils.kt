/*
 * Maps raw payment method identifiers, given either as strings or as marketplace integer codes, to
 * payment category names for tracking, using "ERROR_REVIEW" when nothing matches. Also turns a
 * checkout step number into a checkout event name.
 */
package com.norsania.norsania.tracking.trackers.lestrade

import com.norsania.norsania.tracking.model.CheckoutData

object LestradeUtils {

    /**
     * Each key is the reported category. Matching is exact and case-sensitive, which is why upper
     * and lower case spellings are listed separately; "Visa", for example, matches nothing.
     */
    private val paymentTypes: Map<String, List<String>> = mapOf(
            Pair("amex", listOf("AMERICAN_EXPRESS",
                    "amex")),
            Pair("CreditDebitCards", listOf("CARNET",
                    "CREDIT_DEBIT_CARD",
                    "elo",
                    "MASTERCARD",
                    "mastercard",
                    "VISA",
                    "visa")),
            Pair("PayPal", listOf("PAYPAL",
                    "paypal",
                    "paypalinstallments")),
            Pair("Safetypay", listOf("safetypay")),
            Pair("Sequra", listOf("SEQURA")),
            Pair("ApplePay", listOf("ApplePay")))

    private val mkpPaymentTypes: Map<String, List<Int>> = mapOf(Pair("PayPal", listOf(1)), Pair("CreditDebitCards", listOf(2, 3, 4)))

    fun transformPaymentMethodForFlash(paymentMethod: String?): String {
        // Entries are scanned in map order and the first list containing the value gives the
        // category, so a null or unknown input yields "ERROR_REVIEW".
        val result = paymentTypes.entries.firstOrNull { it.value.contains(paymentMethod) }?.key
        return result ?: "ERROR_REVIEW"
    }

    fun transformPaymentMethodForMarketplace(paymentMethod: Int?): String {
        // For example, 3 gives "CreditDebitCards", while 5 or null gives "ERROR_REVIEW".
        val result = mkpPaymentTypes.entries.firstOrNull { it.value.contains(paymentMethod) }?.key
        return result ?: "ERROR_REVIEW"
    }

    fun formCheckoutEventName(data: CheckoutData): String {

        // Steps outside 1 to 4 give an empty event name.
        return when (data.step) {
            1L -> "checkoutBegin"
            2L -> "checkoutPersonalInfo"
            3L -> "checkoutShippingInfo"
            4L -> "checkoutPaymentInfo"
            else -> ""
        }
    }
}
