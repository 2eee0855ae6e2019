/*
 * Wraps the installment options found under the "installment" JSON object.
 */
package com.norsania.remote.model.checkout.payments.installments

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * An absent key leaves the map empty.
 */
@Keep
data class InstallmentsDataRemote(
    @SerializedName("installment") val installmentMap: Map<String, InstallmentRemote> = emptyMap()
)
