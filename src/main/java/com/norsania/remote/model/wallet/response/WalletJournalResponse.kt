package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so any field may be absent from the payload and falls back to
 * an empty string or zero.
 */
@Keep
data class WalletJournalResponse(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("amount_in")
    val amountIn: Float = 0F,
    @SerializedName("amount_out")
    val amountOut: Float = 0F,
    @SerializedName("created_at")
    val createdAt: String = ""
)
