package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import nm.JsonField

/**
 * Remote model for one product; every field is nullable with a null default, so any key may be
 * absent from the payload. Price and priceWithDiscount are independent values and discount is an
 * Int, so callers must not assume one is derived from the other or that either is present.
 */
@Keep
data class TorrotiaProductRemote(
    @JsonField("id") var id: String? = null,
    @JsonField("name") var name: String? = null,
    @JsonField("campaign_id") var campaignId: String? = null,
    @JsonField("campaign_name") var campaignName: String? = null,
    @JsonField("type") var type: String? = null,
    @JsonField("brand") var brand: String? = null,
    @JsonField("price") var price: Double? = null,
    @JsonField("price_with_discount") var priceWithDiscount: Double? = null,
    @JsonField("discount") var discount: Int? = null,
    @JsonField("description") var description: String? = null,
    @JsonField("link") var link: String? = null,
    @JsonField("deeplink") var deeplink: String? = null,
    @JsonField("image") var image: String? = null,
    @JsonField("images") val images: List<String>? = null,
    @JsonField("options") var options: List<TorrotiaProductOptionRemote>? = null,
    @JsonField("variations") val variations: List<TorrotiaProductVariationRemote>? = null,
    @JsonField("categories") val categories: List<String>? = null,
    @JsonField("promo_tag") val promoTag: String? = null,
    @JsonField("specifications") val specifications: List<TorrotiaProductSpecificationRemote>? = null
)
