/*
 * Lists the return statuses that Gson matches against the exact upper-case SerializedName strings.
 */
package com.norsania.data.datasources.api.models.returns.enums

import com.google.gson.annotations.SerializedName

/**
 * Gson yields null for a status string matching none of these, not UNKNOWN.
 */
enum class OrderReturnStatusApiModel {
    @SerializedName("CANCELLED")
    CANCELLED,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("AUTHORIZED")
    AUTHORIZED,
    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS
}
