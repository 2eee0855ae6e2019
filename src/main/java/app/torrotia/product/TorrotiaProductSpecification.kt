/*
 * Holds a named specification with a list of values. Equality needs the same name and the same
 * values in the same order.
 */
package app.torrotia.product

class TorrotiaProductSpecification (
        val name: String,
        val values: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorrotiaProductSpecification) return false

        if (name != other.name) return false
        // List equality checks order, so ["a","b"] and ["b","a"] count as different
        // specifications.
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "TorrotiaProductSpecification(name=$name, values=$values)"
    }
}
