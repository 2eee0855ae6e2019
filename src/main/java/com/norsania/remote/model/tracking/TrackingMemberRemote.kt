/*
 * Holds one member's tracking attributes as a plain mutable data class that Gson maps to and from
 * JSON by the key in each SerializedName annotation. It has no logic: profile, purchase-history,
 * channel and advertising values are set by the caller or by deserialization.
 */
package com.norsania.remote.model.tracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops a shrinker from removing or renaming the class, which Gson's reflection depends on.
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * leaving absent JSON keys at null, 0, false or an empty list. The JSON key orderPk fills pk, and
 * session_pk fills sessionPk.
 */
@Keep
data class TrackingMemberRemote(
  @SerializedName("session_pk") var sessionPk: String? = null,
  @SerializedName("orderPk") var pk: Int = 0,
  @SerializedName("gender") var gender: String? = null,
  @SerializedName("age") var age: Int = 0,
  @SerializedName("mgm") var mgm: Int = 0,
  @SerializedName("publisherCode") var publisherCode: String? = null,
  @SerializedName("publisherCodeChannel") var publisherCodeChannel: String? = null,
  @SerializedName("publisherCodeSubchannel") var publisherCodeSubchannel: String? = null,
  @SerializedName("hasMobileChannel") var hasMobileChannel: Int = 0,
  @SerializedName("hasFacebookChannel") var hasFacebookChannel: Int = 0,
  @SerializedName("monthActivated") var monthActivated: String? = null,
  @SerializedName("daysSinceActivated") var daysSinceActivated: Int = 0,
  @SerializedName("monthsSinceActivated") var monthsSinceActivated: Int = 0,
  @SerializedName("month1stPurchase") var month1stPurchase: String? = null,
  @SerializedName("daysSince1stPurchase") var daysSince1stPurchase: Int = 0,
  @SerializedName("monthsSince1stPurchase") var monthsSince1stPurchase: Int = 0,
  @SerializedName("monthLastPurchase") var monthLastPurchase: String? = null,
  @SerializedName("daysSinceLastPurchase") var daysSinceLastPurchase: Int = 0,
  @SerializedName("monthsSinceLastPurchase") var monthsSinceLastPurchase: Int = 0,
  @SerializedName("ordersNumber") var ordersNumber: Int = 0,
  @SerializedName("lastRFM") var lastRFM: Int = 0,
  @SerializedName("channels") var channels: List<Int> = listOf(),
  @SerializedName("hashedEmail") var hashedEmail: String? = null,
  @SerializedName("logEvent") var logEvent: Int = 0,
  @SerializedName("enableAdvertising") var enableAdvertising: Boolean = false,
  @SerializedName("advertisingCartFilterStatus") var advertisingCartFilterStatus: Boolean = false,
  @SerializedName("criteoStatus") var criteoStatus: String? = null
)
