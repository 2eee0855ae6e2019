/*
 * Holds one purchasable variation of a product: its id, name, quantity limit and option, plus
 * prices, discount, installment text, images, color, seller and featured price data. It extends
 * ProductBase, and the product holds these variations in its variations list. Equality, hashing
 * and the text form cover every field. Nullable fields are handled so that null matches only null,
 * and doubles use the same total order as their hashes.
 */
package app.torrotia.product

import app.product.ProductBase
import app.product.ProductColor

/**
 * id, name, maxQuantity and option are passed to ProductBase and also overridden here. Both views
 * therefore read the same values.
 */
class TorrotiaProductVariation(
        override val id: String,
        override val name: String,
        override val maxQuantity: Int,
        override val option: TorrotiaProductOption?,
        val price: Double,
        val priceWithDiscount: Double,
        val discount: Int,
        val calculatedInstallments: String,
        val images: List<String>,
        val color: ProductColor?,
        val sellerId: String,
        val sellerName: String,
        val featuredPrice: Double,
        val featuredLabel: String
) : ProductBase(id, name, maxQuantity, option)  {

    /**
     * The option is compared through TorrotiaProductOption.equals, so options with the same name
     * count as the same. Two null options also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorrotiaProductVariation) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (maxQuantity != other.maxQuantity) return false
        if (option != other.option) return false
        // compareTo keeps the three price fields consistent with Double.hashCode for NaN and
        // signed zero.
        if (price.compareTo(other.price) != 0) return false
        if (priceWithDiscount.compareTo(other.priceWithDiscount) != 0) return false
        if (discount != other.discount) return false
        if (calculatedInstallments != other.calculatedInstallments) return false
        if (images != other.images) return false
        if (color != other.color) return false
        if (sellerId != other.sellerId) return false
        if (sellerName != other.sellerName) return false
        if (featuredPrice.compareTo(other.featuredPrice) != 0) return false
        if (featuredLabel != other.featuredLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + maxQuantity.hashCode()
        // A null option or color adds 0 to the hash, and equals treats two nulls as equal, so
        // nulls stay consistent between the two methods.
        result = 31 * result + (option?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + priceWithDiscount.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + calculatedInstallments.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + sellerId.hashCode()
        result = 31 * result + sellerName.hashCode()
        result = 31 * result + featuredPrice.hashCode()
        result = 31 * result + featuredLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "TorrotiaProductVariation(id=$id, name=$name, maxQuantity=$maxQuantity, option=$option, price=$price, priceWithDiscount=$priceWithDiscount, discount=$discount, calculatedInstallments=$calculatedInstallments, images=$images, color=$color, sellerId=$sellerId, sellerName=$sellerName, featuredPrice=$featuredPrice, featuredLabel=$featuredLabel)"
    }
}
