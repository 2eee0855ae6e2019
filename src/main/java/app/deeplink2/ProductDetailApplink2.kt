/*
 * Carries the campaign, product and optional SKU that a product-detail applink points to. Value
 * equality is written by hand over all four fields.
 */
package app.deeplink2

class ProductDetailApplink2(
    val campaignId: String,
    val campaignName: String,
    val productId: String,
    val skuId: String?,
) : Applink {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailApplink2) return false

        if (campaignId != other.campaignId) return false
        if (campaignName != other.campaignName) return false
        if (productId != other.productId) return false
        if (skuId != other.skuId) return false

        return true
    }

    /**
     * Combines the field hashes with the multiply-by-31 scheme. A null skuId contributes 0, so two
     * links with null skuIds and equal other fields hash alike, which keeps hashing consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + (skuId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductDetailTorrotiaApplink(campaignId=$campaignId, campaignName=$campaignName, productId=$productId, skuId=$skuId)"
    }

}
