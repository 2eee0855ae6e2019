/*
 * Maps one payment entry from VTEX JSON. The raw payment system id stays private and is exposed
 * only as a VTEXPaymentSystemType through a computed property.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXPaymentRemote(
    @SerializedName(value = "paymentSystem")
    private val paymentSystem: String,
    @SerializedName(value = "accountId")
    val accountId: String? = null,
    @SerializedName(value = "value")
    val value: Int = 0,
    @SerializedName(value = "referenceValue")
    val referenceValue: Int = 0,
    @SerializedName(value = "merchantSellerPayments")
    val merchantSellerPayments: List<VTEXMerchantSellerPaymentRemote> = emptyList(),
    @SerializedName(value = "installments")
    val installments: Int = 1
){
    /**
     * Computed on every read by passing the raw id to VTEXPaymentSystemType.fromId; the result is
     * not cached.
     */
    val paymentSystemType: VTEXPaymentSystemType
        get() = VTEXPaymentSystemType.fromId(paymentSystem)
}
