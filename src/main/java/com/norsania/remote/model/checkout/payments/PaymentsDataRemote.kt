/*
 * Gathers checkout payment data: per-key selection summaries, the payment method payloads, and
 * agreements and installments looked up by string key.
 */
package com.norsania.remote.model.checkout.payments

import androidx.annotation.Keep
import com.norsania.remote.model.checkout.payments.agreements.AgreementRemote
import com.norsania.remote.model.checkout.payments.installments.InstallmentRemote
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a key missing from the JSON leaves an empty map, or null for
 * paymentMethod.
 */
@Keep
data class PaymentsDataRemote(
    @SerializedName("summary") val summary: Map<String, PaymentSummaryRemote> = mapOf(),
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodRemote? = null,
    @SerializedName("paymentAgreement") val paymentAgreement: Map<String, AgreementRemote>? = mapOf(),
    @SerializedName("installment") val installments: Map<String, InstallmentRemote>? = mapOf()
)
