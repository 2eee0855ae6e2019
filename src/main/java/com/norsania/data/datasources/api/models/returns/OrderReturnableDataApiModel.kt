/*
 * Return options: pickup dates, time frames and the JSON "products" list, read as returnableLines;
 * timeFrames has no annotation, so Gson matches it by property name.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderReturnableDataApiModel(
    @SerializedName("dates")
    val dates: List<Date>?,
    val timeFrames: List<TimeFrameApiModel>,
    @SerializedName("products")
    val returnableLines: List<OrderReturnableLineApiModel>,
)
