/*
 * Lists the dates, time frames and returnable lines offered for a return.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key products fills returnableLines, while timeFrames uses its own name as its key.
 */
@Keep
data class OrderReturnableDataApiModel(
        @SerializedName("dates") val dates: List<Date>?,
        val timeFrames: List<TimeFrameApiModel>,
        @SerializedName("products") val returnableLines: List<OrderReturnableLineApiModel>
)
