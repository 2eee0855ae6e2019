package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import nm.c_2

/**
 * Stock entry for a variation. Its item_id is held as a String here, unlike the Long id in the
 * variation model.
 */
@Keep
data class TorrotiaProductVariationStockRemote(
    @c_2("item_id") val variationId: String? = null,
    @c_2("stock") val stock: Int? = null
)
