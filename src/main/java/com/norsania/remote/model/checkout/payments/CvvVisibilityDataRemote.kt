/*
 * Gson wrapper mapping the JSON cvv object to keyed CVV visibility entries.
 */
package com.norsania.remote.model.checkout.payments

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CvvVisibilityDataRemote(
  @SerializedName("cvv") val cvv: Map<String, CvvVisibilityRemote>
)
