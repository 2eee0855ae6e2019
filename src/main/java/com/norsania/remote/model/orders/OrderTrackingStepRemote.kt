/*
 * Describes one order tracking step parsed by Gson, and defaults fill any key that is absent from
 * the JSON. The raw status, icon and link strings stay private and are exposed only as enum views.
 * Each view is looked up again on every access by comparing the raw string with each constant's
 * code.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderTrackingStepRemote(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("status") private val status: String = "",
    @SerializedName("icon") private val icon: String = "",
    @SerializedName("url_icon") private val urlIcon: String = "",
    @SerializedName("url_type") private val urlType: String? = null
) {

    /**
     * The icon string chooses the Step, and an unmatched or empty icon falls back to ERROR.
     */
    val step: Step
        get() = Step.entries.find { it.code == icon } ?: Step.ERROR

    enum class Step(val code: String) {
        RECEIVED("received"),
        APPROVED("approved"),
        IN_PRODUCTION("in_production"),
        REQUESTED_PRODUCTS("requested_products"),
        ORDER_IN_WAREHOUSE("order_in_warehouse"),
        BILLED("billed"),
        IN_EXPEDITION("in_expedition"),
        IN_DELIVERY("in_delivery"),
        DELIVERED("delivered"),
        PREMIUM_DELIVERED("premium_delivered"),
        ERROR("error")
    }

    /**
     * An unknown or empty status counts as IN_PROGRESS, not ERROR.
     */
    val trackingStatus: TrackingStatus
        get() = TrackingStatus.entries.find { it.code == status } ?: TrackingStatus.IN_PROGRESS

    enum class TrackingStatus(val code: String) {
        SUCCESS("success"),
        ERROR("error"),
        IN_PROGRESS("in_progress")
    }

    /**
     * Unlike step and trackingStatus, these two return null when no code matches, so callers must
     * handle a step that has no link type or link icon.
     */
    val stepUrlType: UrlType?
        get() = UrlType.entries.find { it.code == urlType }
    val stepUrlIcon: UrlIcon?
        get() = UrlIcon.entries.find { it.code == urlIcon }

    enum class UrlType(val code: String) {
        PDF("pdf"),
        WEB("web");
    }

    enum class UrlIcon(val code: String) {
        DELIVERY_LOCATION("order_delivery_location"),
        DOWNLOAD_FISCAL_NOTE("download_fiscal_note")
    }
}
