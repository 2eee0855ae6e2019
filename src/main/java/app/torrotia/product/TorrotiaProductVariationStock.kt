/*
 * Pairs a variation id with the stock available for it. Two records are equal only when both the
 * id and the quantity match. Records for the same variation with different stock counts are
 * therefore different values.
 */
package app.torrotia.product

class TorrotiaProductVariationStock (
        val variationId: String,
        val availableStockQuantity: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorrotiaProductVariationStock) return false

        if (variationId != other.variationId) return false
        // No range is enforced, so zero or negative quantities are stored and compared as given.
        if (availableStockQuantity != other.availableStockQuantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variationId.hashCode()
        result = 31 * result + availableStockQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "TorrotiaProductVariationStock(variationId=$variationId, availableStockQuantity=$availableStockQuantity)"
    }
}
