/*
 * Gson-read set of order detail statuses. Each @SerializedName equals its constant's own name, so
 * the JSON string must match a constant exactly. With Gson's default enum handling, a string
 * matching no constant reads as null, not as UNKNOWN.
 */
package com.norsania.data.datasources.api.models.orders.enums

import com.google.gson.annotations.SerializedName

enum class OrderDetailStatusApiModel {
    /**
     * UNKNOWN is chosen only when the JSON literally says "UNKNOWN"; nothing in this enum maps
     * other strings onto it.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("PENDING_BILLED_NOT_PROCESSED")
    PENDING_BILLED_NOT_PROCESSED,
    @SerializedName("LOADED_LIST_SENT_TO_LPROVIDER")
    LOADED_LIST_SENT_TO_LPROVIDER,
    @SerializedName("CAMPAIGN_ENDED")
    CAMPAIGN_ENDED,
    @SerializedName("ACCEPTED")
    ACCEPTED,
    @SerializedName("IN_WAREHOUSE")
    IN_WAREHOUSE,
    @SerializedName("READY")
    READY,
    @SerializedName("LOGISTICS_FINALIZED")
    LOGISTICS_FINALIZED,
    @SerializedName("SENT_TO_CARRIER")
    SENT_TO_CARRIER,
    @SerializedName("IN_EXPEDITION")
    IN_EXPEDITION,
    @SerializedName("IN_CARRIER_POINT")
    IN_CARRIER_POINT,
    @SerializedName("DELIVERY_FAILED_IN_PROGRESS")
    DELIVERY_FAILED_IN_PROGRESS,
    @SerializedName("DELIVERY_FAILED_SENT_TO_LPROVIDER")
    DELIVERY_FAILED_SENT_TO_LPROVIDER,
    @SerializedName("WITHOUT_STOCK")
    WITHOUT_STOCK,
    @SerializedName("LOST")
    LOST,
    @SerializedName("HOME_DAMAGED")
    HOME_DAMAGED,
    @SerializedName("DAMAGED")
    DAMAGED,
    @SerializedName("NOT_DELIVERED")
    NOT_DELIVERED,
    @SerializedName("DELIVERED")
    DELIVERED,
    @SerializedName("CANCELLED")
    CANCELLED,
    @SerializedName("RETURN_IN_PROGRESS")
    RETURN_IN_PROGRESS,
    @SerializedName("RETURNED")
    RETURNED,
    @SerializedName("OPEN_AND_SENT")
    OPEN_AND_SENT,
    /**
     * Declaration order fixes ordinal(), so reordering constants changes ordinals while leaving
     * the JSON names unchanged.
     */
    @SerializedName("SENT")
    SENT
}
