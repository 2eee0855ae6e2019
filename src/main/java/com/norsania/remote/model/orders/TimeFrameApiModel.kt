/*
 * Pairs one date with a list of option strings; neither field is nullable.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import java.util.Date

@Keep
data class TimeFrameApiModel(
    val date: Date,
    val options: List<String>
)
