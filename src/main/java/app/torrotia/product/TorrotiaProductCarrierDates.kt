/*
 * Holds a carrier's name, its delivery estimate text and its price. Equality and hashing use all
 * three values. The price is compared with compareTo, so NaN matches NaN and 0.0 differs from
 * -0.0, the same split that Double.hashCode makes.
 */
package app.torrotia.product

class TorrotiaProductCarrierDates(
        val name: String,
        val deliveryEstimateText: String,
        val price: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorrotiaProductCarrierDates) return false

        if (name != other.name) return false
        if (deliveryEstimateText != other.deliveryEstimateText) return false
        if (price.compareTo(other.price) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + deliveryEstimateText.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "TorrotiaProductCarrierDates(name=$name, deliveryEstimateText=$deliveryEstimateText, price=$price)"
    }


}
