package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * This event reports search results displayed to the user.
 * @property screenName Name of the screen that displays the Product Search
 * @property products List with the products displayed basic information
 * @property productsListName Name of the products list
 */
class EcommerceViewSearchResults(
    val term: String,
    override val type: BusinessType,
    val screenName: String,
    val products: List<EcommerceProduct>,
    val productsListName: String
): EcommerceEvent(type = type) {

    /**
     * The search term is part of equality, so the same results shown for different terms count as
     * distinct events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcommerceViewSearchResults) return false

        if (term != other.term) return false
        if (type != other.type) return false
        if (screenName != other.screenName) return false
        if (products != other.products) return false
        if (productsListName != other.productsListName) return false

        return true
    }

    /**
     * The hash is built from the same five fields equals compares, in the same order, starting
     * from the term. This keeps equal events hashing equal.
     */
    override fun hashCode(): Int {
        var result = term.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + productsListName.hashCode()
        return result
    }

    override fun toString(): String {
        return "EcommerceViewSearchResults(term=$term, type=$type, screenName=$screenName, products=$products, productsListName=$productsListName)"
    }


}
