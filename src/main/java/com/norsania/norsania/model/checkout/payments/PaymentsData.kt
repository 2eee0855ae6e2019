/*
 * Gson-mapped checkout payment response; its helpers filter the private agreement map and use the
 * first summary entry to look up the selected agreement.
 */
package com.norsania.norsania.model.checkout.payments

import com.google.gson.annotations.SerializedName
import com.norsania.norsania.model.checkout.Installment

data class PaymentsData(
    @SerializedName("summary")
    val summary: Map<String, Summary>,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodData,
    @SerializedName("paymentAgreement")
    private val paymentAgreement: Map<String, PaymentAgreement>?,
    @SerializedName("installment")
    val installments: Map<String, Installment>?
) {

    /**
     * Keeps non-PayPal agreements in map iteration order; a null map yields an empty list.
     */
    fun getPaymentAgreementsNotPaypal(): List<PaymentAgreement> {
        paymentAgreement?.let {
            val paymentAgreementsFiltered: MutableList<PaymentAgreement> = mutableListOf()
            it.values.forEach { value ->
                if (!value.isPaypal) {
                    paymentAgreementsFiltered.add(value)
                }
            }

            return ArrayList(paymentAgreementsFiltered)
        }
        return emptyList()
    }

    fun hasPaymentAgreements(): Boolean {
        // True only when the map is present and holds at least one entry.
        return paymentAgreement != null && paymentAgreement.isNotEmpty()
    }

    fun getSummaryData(): Summary {
        // Takes the first value in map iteration order; an empty summary map throws
        // IndexOutOfBoundsException.
        return ArrayList(summary.values)[0]
    }

    fun getSelectedAgreement() =
        paymentAgreement?.get(getSummaryData().agreementSelected)
}
