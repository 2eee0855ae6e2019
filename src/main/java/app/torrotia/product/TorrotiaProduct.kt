/*
 * Holds one product for this retailer: list fields, prices, campaign data, options, variations and
 * specifications, layered on the shared Product base. Equality, hashing and the text form are
 * written out by hand and cover every constructor value, private ones included. Each list compares
 * its elements through their own equals, so TorrotiaProductVariation and
 * TorrotiaProductSpecification decide how nested values match. Any field added to the constructor
 * has to be added to equals, hashCode and toString together, or the equality rules will break.
 */
package app.torrotia.product

import app.product.Product
import app.product.ProductColor
import app.search.model.Retailer
import java.util.UUID

/**
 * Most values have defaults, so only id and campaignId must be given. complementaryUUID defaults
 * to a fresh random UUID, so two products built from the same data without passing a UUID are not
 * equal.
 */
class TorrotiaProduct(
        override val complementaryUUID: UUID = UUID.randomUUID(),
        override val id: String,
        override val name: String = "",
        override val brand: String = "",
        override val price: Double = 0.0,
        override val oldPrice: Double = 0.0,
        override val description: String = "",
        override val campaignId: String,
        override val campaignName: String = "",
        override val images: List<String> = emptyList(),
        private val type: app.search.model.Retailer = Retailer.UNKNOWN,
        private val discount: Int = 0,
        private val link: String = "",
        private val deeplink: String = "",
        private val image: String = "",
        private val colors: List<ProductColor> = emptyList(),
        val optionsName: String = "",
        private val options: List<TorrotiaProductOption> = emptyList(),
        val variations: List<TorrotiaProductVariation> = emptyList(),
        val categories: List<String> = emptyList(),
        val promoTag: String = "",
        val specifications: List<TorrotiaProductSpecification> = emptyList()

) : Product() {

    /**
     * The SKU is just the id, so it is never null here even though the type allows it.
     */
    override val sku: String?
        get() = id



    /**
     * Two products match only when every constructor value matches, including private fields such
     * as type, link and options.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorrotiaProduct) return false

        // This check comes first and makes the object's identity depend on the UUID. A product
        // rebuilt from the same id is equal only if its UUID is carried over.
        if (complementaryUUID != other.complementaryUUID) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (brand != other.brand) return false
        // Doubles are compared with compareTo rather than ==. This makes NaN equal to NaN and 0.0
        // differ from -0.0, which matches what Double.hashCode gives.
        if (price.compareTo(other.price) != 0) return false
        if (oldPrice.compareTo(other.oldPrice) != 0) return false
        if (description != other.description) return false
        if (campaignId != other.campaignId) return false
        if (campaignName != other.campaignName) return false
        if (images != other.images) return false
        if (type != other.type) return false
        if (discount != other.discount) return false
        if (link != other.link) return false
        if (deeplink != other.deeplink) return false
        if (image != other.image) return false
        if (colors != other.colors) return false
        if (optionsName != other.optionsName) return false
        if (options != other.options) return false
        if (variations != other.variations) return false
        if (categories != other.categories) return false
        if (promoTag != other.promoTag) return false
        if (specifications != other.specifications) return false

        return true
    }

    /**
     * Mixes the same fields in the same order as equals, using the usual multiply-by-31 step.
     * Equal products therefore always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = complementaryUUID.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + oldPrice.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + optionsName.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + variations.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + promoTag.hashCode()
        result = 31 * result + specifications.hashCode()
        return result
    }

    /**
     * The output includes private fields and every nested list, so it can be long for products
     * with many variations.
     */
    override fun toString(): String {
        return "TorrotiaProduct(complementaryUUID=$complementaryUUID, id=$id, name=$name, brand=$brand, price=$price, oldPrice=$oldPrice, description=$description, campaignId=$campaignId, campaignName=$campaignName, images=$images, type=$type, discount=$discount, link=$link, deeplink=$deeplink, image=$image, colors=$colors, optionsName=$optionsName, options=$options, variations=$variations, categories=$categories, promoTag=$promoTag, specifications=$specifications)"
    }
}
