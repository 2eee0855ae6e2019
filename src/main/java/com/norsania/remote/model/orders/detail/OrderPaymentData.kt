/*
 * Maps one payment entry of an order; Gson skips every other key.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderPaymentData(
    @SerializedName("ftransaction_FK_agent_PK")
    val transactionFKAgentPK: Long = 0
)
