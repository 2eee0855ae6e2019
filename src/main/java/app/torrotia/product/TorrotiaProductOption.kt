/*
 * Holds a product option identified only by its name. Two options with the same name are equal and
 * hash the same, which is how variations compare their option field.
 */
package app.torrotia.product

import app.product.NamedEntity

class TorrotiaProductOption(override val name: String) : NamedEntity(name) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorrotiaProductOption) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "TorrotiaProductOption(name=$name)"
    }

}
