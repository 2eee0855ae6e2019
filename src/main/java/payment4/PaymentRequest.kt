/*
 * Assembles a payment request from an optional CardDetails plus installment, method and consent
 * fields, and flattens it into one string map. The nested builder collects values through chained
 * setters, and build hands the builder to a private constructor. toMap merges the card's own map
 * first and then adds the request-level keys.
 */
package payment4

import java.util.HashMap

class PaymentRequest(
        private val card: CardDetails?,
        private val installments: String?,
        private val paymentMethod: String?,
        private val cpf: String?,
        private val acceptConditions: String?,
        private val memberAdvertising: String?,
        private val wallet: Int
) {
    /**
     * Copies builder values by position; wallet keeps its default 0 unless setWallet(true) was
     * called.
     */
    private constructor(builder: PaymentRequestBuilder) : this(
            builder.card,
            builder.installments,
            builder.paymentMethod,
            builder.cpf,
            builder.acceptConditions,
            builder.memberAdvertising,
            builder.wallet
    )

    /**
     * Card entries go in first, so a request-level key equal to a card key would overwrite it.
     * Null fields are skipped, but wallet is always written: setWallet(true) gives "1", and an
     * untouched builder gives "0".
     */
    fun toMap(): Map<String, String> {
        val map = HashMap<String, String>()
        card?.let { map.putAll(it.toMap()) }

        installments?.let { map["installments"] = it }
        paymentMethod?.let { map["payment_method"] = it }
        cpf?.let { map["payment_cpf"] = it }
        acceptConditions?.let { map["accept_conditions"] = it }

        memberAdvertising?.let { map["member_advertising"] = it }
        map["wallet"] = wallet.toString()
        return map
    }


    class PaymentRequestBuilder {

        var card: CardDetails? = null
            private set

        var installments: String? = null
            private set

        var paymentMethod: String? = null
            private set

        var cpf: String? = null
            private set

        var acceptConditions: String? = null
            private set

        var memberAdvertising: String? = null
            private set

        var wallet: Int = 0
            private set

        /**
         * Stores the literal "on"; no method clears it, so once enabled it stays set for every
         * request this builder builds.
         */
        fun enableAcceptConditions() = apply {
            this.acceptConditions = "on"
        }

        fun setCard(agreementForm: CardDetails) = apply {
            this.card = agreementForm
        }

        fun build(): PaymentRequest {
            return PaymentRequest(this)
        }

        fun setCpf(cpf: String) = apply {
            this.cpf = cpf
        }

        fun setInstallments(installment: String) = apply {
            this.installments = installment
        }

        fun enableMemberAdvertising() = apply {
            this.memberAdvertising = "on"
        }

        fun setPaymentMethod(paymentMethod: String) = apply {
            this.paymentMethod = paymentMethod
        }

        /**
         * The Boolean is stored as 1 or 0, which toMap later writes as text.
         */
        fun setWallet(wallet: Boolean) = apply {
            this.wallet = if (wallet) 1 else 0
        }
    }

    companion object {
    }
}
