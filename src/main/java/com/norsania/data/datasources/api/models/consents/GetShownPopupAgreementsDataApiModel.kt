/*
 * Holds one integer count per screen; Gson maps the home key to showcase and myaccount to
 * myAccount.
 */
package com.norsania.data.datasources.api.models.consents

import com.google.gson.annotations.SerializedName

/**
 * These are non-null Ints, so a missing key is left at 0.
 */
data class GetShownPopupAgreementsDataApiModel(
    @SerializedName("home") val showcase: Int,
    val checkout: Int,
    @SerializedName("myaccount") val myAccount: Int
)
