/*
 * Wraps the JSON "sponsored_data" object, which Gson maps into SponsoredData.
 */
package com.norsania.norsania.model.myaccount.mgm

import com.google.gson.annotations.SerializedName

data class SponsoredBean(
        @SerializedName("sponsored_data")
        val sponsoredData: SponsoredData)
