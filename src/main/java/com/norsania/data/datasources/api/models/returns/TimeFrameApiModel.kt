/*
 * Pairs one date with a list of option strings.
 */
package com.norsania.data.datasources.api.models.returns

import java.util.Date

data class TimeFrameApiModel(
    val date: Date,
    val options: List<String>
)
