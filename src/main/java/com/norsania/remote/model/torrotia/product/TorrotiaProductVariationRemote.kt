package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import nm.c_2

/**
 * Remote model for one product variation. Field names differ from the JSON keys given in c_2, such
 * as installments_text mapped to calculatedInstallments. Only id and seller have no default, so
 * both must be supplied, while a missing stock quantity falls back to zero.
 */
@Keep
data class TorrotiaProductVariationRemote(
    @c_2("item_id") var id: Long,
    @c_2("name") var name: String? = null,
    @c_2("available_stock_quantity") var availableStockQuantity: Int = 0,
    @c_2("price") var price: Double? = null,
    @c_2("price_with_discount") var priceWithDiscount: Double? = null,
    @c_2("discount") var discount: Int? = null,
    @c_2("installments_text") var calculatedInstallments: String? = null,
    @c_2("images") val images: List<String>? = null,
    @c_2("options") var options: List<TorrotiaProductOptionRemote>? = null,
    @c_2("seller") var seller: TorrotiaProductSellerRemote,
    @c_2("featured_price") var featuredPrice: Double? = null,
    @c_2("featured_price_text") var featuredLabel: String? = null,
)
