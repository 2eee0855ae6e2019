/*
 * Gson reads a "campaigns" array into a list of DribiaCustomDataDetailDTO entries.
 */
package com.norsania.norsania.model.campaign

import com.google.gson.annotations.SerializedName

data class DribiaCustomDataDTO (
    @SerializedName("campaigns")
    val campaigns: List<DribiaCustomDataDetailDTO>
)
