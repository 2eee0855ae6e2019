/*
 * Holds one card's payment details and turns them into a flat map of string request fields. Values
 * are gathered through the nested builder's chained setters. Then build passes the builder to a
 * private constructor that copies each field into read-only properties. toMap writes only the
 * non-null fields. It leaves out cardNumber and the three encrypted values, which callers read
 * through their public properties instead.
 */
package payment4

import java.util.HashMap

/**
 * All seventeen values are nullable strings, and null means the field is absent, which toMap shows
 * by leaving its key out.
 */
class CardDetails(
        val cardHolderName: String?,
        val cardNumber: String?,
        val expirationMonth: String?,
        val expirationYear: String?,
        private val amexZipCode: String?,
        private val cardBin: String?,
        private val cardLastFour: String?,
        private val pspToken: String?,
        private val pspName: String?,
        val requestSaveCard: String?,
        private val paymentType: String?,
        private val adyenFingerprint: String?,
        private val cardToken: String?,
        val encryptedCardNumber: String?,
        val encryptedCvv: String?,
        val encryptedExpiry: String?,
        private val agreementWithoutCvv: String?
) {
    /**
     * Arguments are positional and all have type String?, so their order must match the primary
     * constructor exactly; a swapped pair would still compile and quietly move values between
     * fields.
     */
    private constructor(builder: CardDetailsBuilder) : this(
            builder.cardHolderName,
            builder.cardNumber,
            builder.expirationMonth,
            builder.expirationYear,
            builder.amexZipCode,
            builder.cardBin,
            builder.cardLastFour,
            builder.pspToken,
            builder.pspName,
            builder.requestSaveCard,
            builder.paymentType,
            builder.adyenFingerprint,
            builder.cardToken,
            builder.encryptedCardNumber,
            builder.encryptedCvv,
            builder.encryptedExpiry,
            builder.agreementWithoutCvv
    )

    /**
     * Creates a new HashMap on each call and adds one entry per non-null field, so an object with
     * nothing set yields an empty map. For example, with only cardBin set, the result holds just
     * card_bin mapped to that value. Keys are the literal strings shown and are not normalised, so
     * paymentType and adyenfingerprint keep their own spelling.
     */
    fun toMap(): Map<String, String> {
        val map = HashMap<String, String>()
        cardHolderName?.let { map["card_holder_name"] = it }
        expirationMonth?.let { map["card_expiration_month"] = it }
        expirationYear?.let { map["card_expiration_year"] = it }
        amexZipCode?.let { map["amex_zipcode"] = it }
        cardBin?.let { map["card_bin"] = it }
        cardLastFour?.let { map["card_last_four"] = it }
        pspToken?.let { map["psp_token"] = it }
        pspName?.let { map["psp_name"] = it }
        requestSaveCard?.let { map["request_save_card"] = it }
        paymentType?.let { map["paymentType"] = it }
        adyenFingerprint?.let { map["adyenfingerprint"] = it }
        cardToken?.let { map["card_token"] = it }
        agreementWithoutCvv?.let { map["agreement_without_cvv"] = it }
        return map
    }

    /**
     * Each property has a private setter, so outside code can read it but can change it only
     * through the set methods, which return this same builder for chaining. Unset properties stay
     * null. build copies the current references, so setter calls made afterwards do not change
     * objects already built.
     */
    class CardDetailsBuilder {
        var cardHolderName: String? = null
            private set
        var cardNumber: String? = null
            private set
        var expirationMonth: String? = null
            private set
        var expirationYear: String? = null
            private set
        var amexZipCode: String? = null
            private set
        var cardBin: String? = null
            private set
        var cardLastFour: String? = null
            private set
        var pspToken: String? = null
            private set
        var pspName: String? = null
            private set
        var requestSaveCard: String? = null
            private set
        var paymentType: String? = null
            private set
        var adyenFingerprint: String? = null
            private set
        var cardToken: String? = null
            private set
        var encryptedCardNumber: String? = null
            private set
        var encryptedCvv: String? = null
            private set
        var encryptedExpiry: String? = null
            private set
        var agreementWithoutCvv: String? = null
            private set

        fun setExpirationMonth(expirationMonth: String?) = apply {
            this.expirationMonth = expirationMonth
        }

        fun setCardNumber(cardNumber: String?) = apply {
            this.cardNumber = cardNumber
        }

        fun setPaymentType(paymentType: String?) = apply {
            this.paymentType = paymentType
        }

        fun setPspName(pspName: String?) = apply {
            this.pspName = pspName
        }

        fun setPspToken(pspToken: String?) = apply {
            this.pspToken = pspToken
        }

        fun setRequestSaveCard(requestSaveCard: String?) = apply {
            this.requestSaveCard = requestSaveCard
        }

        fun setAgreementWithoutCvv(agreementWithoutCvv: String?) = apply {
            this.agreementWithoutCvv = agreementWithoutCvv
        }

        fun setExpirationYear(expirationYear: String?) = apply {
            this.expirationYear = expirationYear
        }


        fun setCardHolderName(cardHolderName: String?) = apply {
            this.cardHolderName = cardHolderName
        }


        /**
         * Sets adyenFingerprint to a fixed literal and is the only way to give that field a value,
         * so every card built after this call carries the same fingerprint.
         */
        fun withDefaultFingerprint() = apply {
            // Uses a fixed fingerprint value
            this.adyenFingerprint = "asdlkasdlkaslkdjlkasjdkla"
        }

        fun setCardBin(cardBin: String?) = apply {
            this.cardBin = cardBin
        }

        /**
         * May be called repeatedly; each call makes a new CardDetails from the current values,
         * even when every value is null.
         */
        fun build() = CardDetails(this)

        fun setCardToken(cardToken: String?) = apply {
            this.cardToken = cardToken
        }

        fun setEncryptedCvv(encryptedCvv: String?) = apply {
            this.encryptedCvv = encryptedCvv
        }

        fun setEncryptedCardNumber(encryptedCardNumber: String?) = apply {
            this.encryptedCardNumber = encryptedCardNumber
        }

        fun setEncryptedExpiry(encryptedExpiry: String?) = apply {
            this.encryptedExpiry = encryptedExpiry
        }

        fun setCardLastFour(cardLastFour: String?) = apply {
            this.cardLastFour = cardLastFour
        }

    }

    companion object {
    }
}
