/*
 * Holds one installment option as Gson reads it, where every key but id may be absent.
 */
package com.norsania.remote.model.checkout.payments.installments

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The key "selected" fills isSelected. The monetary amounts stay strings while rate is a Float.
 * The defaults match the JVM's zero values, so an absent key leaves null, 0 or false.
 */
@Keep
data class InstallmentRemote(
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("rateInfo") val rateInfo: String? = null,
    @SerializedName("rate") val rate: Float? = null,
    @SerializedName("subtype") val subtype: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("totalAmount") val totalAmount: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("numPayments") val numPayments: Int = 0,
    @SerializedName("selected") val isSelected: Boolean = false,
    @SerializedName("ordain") val ordain: Int = 0
)
