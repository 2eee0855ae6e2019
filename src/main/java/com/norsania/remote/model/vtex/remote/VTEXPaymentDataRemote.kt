/*
 * Holds the payment section of a VTEX response as Gson reads it. It groups the installment
 * options, payment systems, available accounts and chosen payments into four lists.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each of the four lists has an empty default.
 */
@Keep
data class VTEXPaymentDataRemote(
    @SerializedName(value = "installmentOptions")
    val installmentOptions: List<VTEXInstallmentOptionRemote> = emptyList(),
    @SerializedName(value = "paymentSystems")
    val paymentSystems: List<VTEXPaymentSystemRemote> = emptyList(),
    @SerializedName(value = "availableAccounts")
    val availableAccounts: List<VTEXAvailableAccountRemote> = emptyList(),
    @SerializedName(value = "payments")
    val payments: List<VTEXPaymentRemote> = emptyList()
)
