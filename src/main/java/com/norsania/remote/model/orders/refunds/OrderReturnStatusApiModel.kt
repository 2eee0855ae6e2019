/*
 * Return states, matched by Gson against the JSON status strings.
 */
package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class OrderReturnStatusApiModel {
    @SerializedName("CANCELLED")
    CANCELLED,

    @SerializedName("PENDING")
    PENDING,

    @SerializedName("AUTHORIZED")
    AUTHORIZED,

    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,

    /**
     * Set only when the JSON holds the string UNKNOWN; Gson gives null for any unmatched string.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN;
}
