package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import nm.c_2

/**
 * Only id lacks a default, so every other field may be absent from the payload and falls back to
 * an empty string or zero.
 */
@Keep
data class WalletJournalResponse(
    @c_2("id")
    val id: Long,
    @c_2("description")
    val description: String = "",
    @c_2("amount_in")
    val amountIn: Float = 0F,
    @c_2("amount_out")
    val amountOut: Float = 0F,
    @c_2("created_at")
    val createdAt: String = ""
)
