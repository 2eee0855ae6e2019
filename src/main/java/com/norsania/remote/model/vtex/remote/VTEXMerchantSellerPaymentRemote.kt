package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a VTEX Merchant Seller Payment
 *
 */
@Keep
data class VTEXMerchantSellerPaymentRemote(
    @SerializedName("installmentValue")
    val installmentValue: Int = 0,
    @SerializedName("interestRate")
    val interestRate: Int = 0,
)
