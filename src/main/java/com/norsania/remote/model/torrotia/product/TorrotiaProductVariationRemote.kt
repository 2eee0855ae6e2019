package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote model for one product variation. Field names differ from the JSON keys given in @SerializedName, such
 * as installments_text mapped to calculatedInstallments. Only id and seller have no default, so
 * both must be supplied, while a missing stock quantity falls back to zero.
 */
@Keep
data class TorrotiaProductVariationRemote(
    @SerializedName("item_id") var id: Long,
    @SerializedName("name") var name: String? = null,
    @SerializedName("available_stock_quantity") var availableStockQuantity: Int = 0,
    @SerializedName("price") var price: Double? = null,
    @SerializedName("price_with_discount") var priceWithDiscount: Double? = null,
    @SerializedName("discount") var discount: Int? = null,
    @SerializedName("installments_text") var calculatedInstallments: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("options") var options: List<TorrotiaProductOptionRemote>? = null,
    @SerializedName("seller") var seller: TorrotiaProductSellerRemote,
    @SerializedName("featured_price") var featuredPrice: Double? = null,
    @SerializedName("featured_price_text") var featuredLabel: String? = null,
)
