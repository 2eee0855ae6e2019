package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import serialization.JsonName

/**
 * Defaults to an empty list when the response has no stocks key.
 */
@Keep
data class TorrotiaProductVariationStockWrapperResponse(
    @JsonName("stocks")
    val stocks: List<TorrotiaProductVariationStockRemote> = emptyList()
)
