/*
 * Holds one product returned by search, with price, discount, retailer and link fields on top of
 * the shared Product properties. Equality, hashing and text output are written by hand and cover
 * every constructor field, including the private link. Since complementaryUUID is random by
 * default, two objects built from the same data are unequal unless the same UUID is passed in.
 */
package app.search.model

import app.product.Product
import java.util.UUID

class SearchProduct(
    override val complementaryUUID: UUID = UUID.randomUUID(),
    override val id: String,
    override val name: String = "",
    override val brand: String = "",
    override val price: Double = 0.0,
    override val oldPrice: Double = 0.0,
    override val description: String = "",
    override val images: List<String> = emptyList(),
    val type: Retailer = Retailer.UNKNOWN,
    val discount: Int = 0,
    private val link: String = "",
    val deeplink: String = ""
) : Product() {

    /**
     * Checks complementaryUUID first, so copies that share an id but have their own UUIDs never
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProduct) return false
        if (complementaryUUID != other.complementaryUUID) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (brand != other.brand) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects hash alike.
        if (price.compareTo(other.price) != 0) return false
        if (oldPrice.compareTo(other.oldPrice) != 0) return false
        if (description != other.description) return false
        if (images != other.images) return false
        if (type != other.type) return false
        if (discount != other.discount) return false
        if (link != other.link) return false
        if (deeplink != other.deeplink) return false
        return true
    }

    /**
     * Uses exactly the fields that equals compares, in the same order, so equal products always
     * give the same hash. Add any new field to both methods.
     */
    override fun hashCode(): Int {
        var result = complementaryUUID.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + oldPrice.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
    }

    /**
     * Prints the private link as well, so the output shows every field that equals compares.
     */
    override fun toString(): String = "SearchfyProduct(" +
            "complementaryUUID=$complementaryUUID" +
            ", id=$id" +
            ", name=$name" +
            ", brand=$brand" +
            ", price=$price" +
            ", oldPrice=$oldPrice" +
            ", description=$description" +
            ", images=$images" +
            ", type=$type" +
            ", discount=$discount" +
            ", link=$link" +
            ", deeplink=$deeplink)"
}
