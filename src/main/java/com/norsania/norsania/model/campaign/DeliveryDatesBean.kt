/*
 * Gson reads a "delivery_dates" object into the nested Dates class, and its start and finish dates
 * stay as unparsed strings.
 */
package com.norsania.norsania.model.campaign

import com.google.gson.annotations.SerializedName

data class DeliveryDatesBean (
    @SerializedName("delivery_dates")
    val dates: Dates
)
{
    data class Dates (
        @SerializedName("startDeliveryDate")
        val startDeliveryDate: String,
        @SerializedName("finishDeliveryDate")
        val finishDeliveryDate: String
    )
}
