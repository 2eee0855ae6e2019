package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a VTEX Installment
 *
 */
@Keep
data class VTEXInstallmentRemote(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("value")
    val value: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("hasInterestRate")
    val hasInterestRate: Boolean = false,
    @SerializedName("interestRate")
    val interestRate: Int = 0,
)
