/*
 * Holds the data of an e-commerce event for a named list of products as an EcommerceEvent, with
 * the business type defaulting to FLASH_SALES and the screen name to "ViewPLP". Equality, hashing
 * and the string form are written by hand over all four constructor properties, so events with the
 * same values compare equal and hash alike.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class EcommerceViewProductList(
    override val type: BusinessType = BusinessType.FLASH_SALES,
    val screenName: String = "ViewPLP",
    val products: List<EcommerceProduct>,
    val productsListName: String
): EcommerceEvent(type = type) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcommerceViewProductList) return false

        if (type != other.type) return false
        if (screenName != other.screenName) return false
        if (products != other.products) return false
        if (productsListName != other.productsListName) return false

        return true
    }

    /**
     * Combines the fields in the same order equals checks them, using the multiply-by-31 scheme;
     * products contributes List.hashCode, which depends on element order, so the same products in
     * another order give a different hash and are also unequal.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + productsListName.hashCode()
        return result
    }

    override fun toString(): String {
        return "EcommerceViewProductList(type=$type, screenName=$screenName, products=$products, productsListName=$productsListName)"
    }


}
