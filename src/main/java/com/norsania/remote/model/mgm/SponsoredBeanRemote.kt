/*
 * Gson envelope holding a SponsoredDataRemote read from the "sponsored_data" key.
 */
package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SponsoredBeanRemote(
  @SerializedName("sponsored_data") val sponsoredData: SponsoredDataRemote
)
