/*
 * Gson wrapper exposing the sponsor_data object as a SponsorData.
 */
package com.norsania.norsania.model.myaccount

import com.google.gson.annotations.SerializedName

data class SponsorBean(
        @field:SerializedName("sponsor_data")
        val sponsorData: SponsorData
)
