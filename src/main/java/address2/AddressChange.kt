/*
 * Wraps a single name string as a value: equality, hash and string form all come from that name
 * alone.
 */
package address2

public class AddressChange(public val name:String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressChange) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
