/*
 * Collects card and payment-agreement fields for checkout and flattens them into a
 * string-to-string map keyed by the companion constants. Callers either set the nullable
 * properties through the public constructor or chain Builder setters and call build, which hands
 * the builder to the private constructor for copying. getForm copies only non-null properties, so
 * an unset field is left out of the map entirely. The builder never takes free values for the two
 * fingerprint fields and only writes fixed companion constants there.
 */
package com.norsania.norsania.ws.checkout

/**
 * Form with agreement data
 */
class AgreementForm(var holder : String?, var number : String?, var month : String?, var year : String?,
                    var cvv2 : String?, var amex : String?, var adyenBin : String?, var adyenLast:String?,
                    var adyenEncripted : String?, var save : String?, var paymentType : String?,
                    var adyenFingerPrint : String?, var norsaniaFingerPrint : String?, var cardToken : String?,
                    var withoutCvv : String?) {

    /**
     * A new HashMap is built on every call, so a map already returned does not follow later
     * changes to the var properties, and entry order is not kept. Example: a form with only holder
     * and cvv2 set yields exactly two entries, card_holder_name and cvv2.
     */
    fun getForm() : Map<String, String> {
        val form : MutableMap<String, String> = HashMap()

        // The cast is needed because Kotlin cannot smart-cast a mutable class property after a
        // null check, so each line reads the property once for the test and once for the cast.
        if (holder != null)             form[CHECKOUT_CARD_HOLDER_NAME] = holder as String
        if (number != null)             form[CHECKOUT_CARD_NUMBER] = number as String
        if (month != null)              form[CHECKOUT_CARD_MONTH] = month as String
        if (year != null)               form[CHECKOUT_CARD_YEAR] = year as String
        if (cvv2 != null)               form[CHECKOUT_CARD_CVV2] = cvv2 as String
        if (amex != null)               form[CHECKOUT_CARD_AMEX_ZIPCODE] = amex as String
        if (adyenBin != null)           form[CHECKOUT_ADYEN_BIN] = adyenBin as String
        if (adyenLast != null)          form[CHECKOUT_ADYEN_LAST_FOUR] = adyenLast as String
        if (adyenEncripted != null)     form[CHECKOUT_ADYEN_ENCRYPTED_DATA] = adyenEncripted as String
        if (save != null)               form[CHECKOUT_ADYEN_SAVE_CARD] = save as String
        if (paymentType != null)        form[CHECKOUT_PAYMENT_TYPE] = paymentType as String
        if (adyenFingerPrint != null)   form[CHECKOUT_ADYEN_FINGER_PRINT] = adyenFingerPrint as String
        if(norsaniaFingerPrint != null) form[CHECKOUT_NORSANIA_FINGER_PRINT] = norsaniaFingerPrint as String
        if(cardToken != null)           form[CHECKOUT_ADYEN_CARD_TOKEN] = cardToken as String
        if(withoutCvv != null)          form[CHECKOUT_CARD_WITHOUT_CVV] = withoutCvv as String

        return form
    }

    /**
     * Setters return the builder through apply so calls chain, and private set means fields change
     * only through these methods. Every field starts null and stays out of the getForm map unless
     * its setter runs.
     */
    class Builder {
        var holder : String? = null
            private set
        var number : String? = null
            private set
        var month : String? = null
            private set
        var year : String? = null
            private set
        var cvv2 : String? = null
            private set
        var amex : String? = null
            private set
        var adyenBin : String? = null
            private set
        var adyenLast:String? = null
            private set
        var adyenEncripted : String? = null
            private set
        var save : String? = null
            private set
        var paymentType : String? = null
            private set
        var adyenFingerPrint : String? = null
            private set
        var norsaniaFingerPrint : String? = null
            private set
        var cardToken : String? = null
            private set
        var withoutCvv : String? = null
            private set

        /**
         * These setters take nullable arguments, so passing null clears a value set earlier in the
         * chain.
         */
        fun holder(holder : String?) = apply {this.holder = holder}
        fun number(number : String?) = apply {this.number = number}
        fun month(month : String?) = apply {this.month = month}
        fun year(year : String?) = apply {this.year = year}
        fun cvv2(cvv2 : String?) = apply {this.cvv2 = cvv2}
        fun amex(amex : String?) = apply {this.amex = amex}
        fun adyenBin(adyenBin : String?) = apply {this.adyenBin = adyenBin}
        fun adyenLast(adyenLast: String?) = apply {this.adyenLast = adyenLast}
        fun adyenEncripted(adyenEncripted : String?) = apply {this.adyenEncripted = adyenEncripted}
        fun save(save : String?) = apply {this.save = save}
        fun paymentType(paymentType : String?) = apply {this.paymentType = paymentType}
        /**
         * These take no argument and always store the matching companion value, so a caller can
         * switch a fingerprint on but never choose or clear it.
         */
        fun adyenFingerPrint() = apply {this.adyenFingerPrint = CHECKOUT_ADYEN_FINGER_PRINT_VALUE}
        fun norsaniaFingerPrint() = apply {this.norsaniaFingerPrint = CHECKOUT_NORSANIA_FINGER_PRINT_VALUE}
        fun cardToken(cardToken : String?) = apply {this.cardToken = cardToken}
        fun withoutCvv(withoutCvv : String?) = apply {this.withoutCvv = withoutCvv}

        /**
         * Building twice gives two separate forms holding the builder's values at that moment.
         */
        fun build() = AgreementForm(this)
    }

    /**
     * All fifteen arguments are String?, so this order must match the primary constructor exactly;
     * a swap would still compile but put values under the wrong keys.
     */
    private constructor(builder: Builder) : this(builder.holder, builder.number, builder.month,builder.year, builder.cvv2, builder.amex, builder.adyenBin, builder.adyenLast, builder.adyenEncripted,builder.save, builder.paymentType, builder.adyenFingerPrint, builder.norsaniaFingerPrint, builder.cardToken, builder.withoutCvv)

    /**
     * Map keys read by getForm, plus the fixed values the builder writes for the two fingerprint
     * fields.
     */
    companion object {
        const val CHECKOUT_CARD_HOLDER_NAME = "card_holder_name"
        const val CHECKOUT_CARD_NUMBER = "card_number"
        const val CHECKOUT_CARD_MONTH = "card_expiration_month"
        const val CHECKOUT_CARD_YEAR = "card_expiration_year"
        const val CHECKOUT_CARD_CVV2 = "cvv2"
        const val CHECKOUT_CARD_AMEX_ZIPCODE = "amex_zipcode"
        const val CHECKOUT_CARD_WITHOUT_CVV = "agreement_without_cvv"
        const val CHECKOUT_ADYEN_BIN = "card_bin"
        const val CHECKOUT_ADYEN_LAST_FOUR = "card_last_four"
        const val CHECKOUT_ADYEN_ENCRYPTED_DATA = "encrypted_data_adyen"
        const val CHECKOUT_ADYEN_SAVE_CARD = "request_save_card"
        const val CHECKOUT_ADYEN_CARD_TOKEN = "card_token"
        const val CHECKOUT_PAYMENT_TYPE = "paymentType"
        const val CHECKOUT_ADYEN_FINGER_PRINT = "adyenfingerprint"
        const val CHECKOUT_ADYEN_FINGER_PRINT_VALUE = "asdlkasdlkaslkdjlkasjdkla"
        const val CHECKOUT_NORSANIA_FINGER_PRINT = "privaliafingerprint"
        const val CHECKOUT_NORSANIA_FINGER_PRINT_VALUE = "903172893712830912"
    }
}
