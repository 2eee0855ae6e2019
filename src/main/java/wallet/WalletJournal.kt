/*
 * Describes one journal entry with an id, timestamp text, a title, and inflow and outflow amounts,
 * all of which take part in equality and hashing.
 */
package wallet

public class WalletJournal(public val id:Long,
              public val createAt:String,
              public val title:String,
              public val amountIn: Float,
              public val amountOut: Float
             ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletJournal) return false

        if (id != other.id) return false
        if (createAt != other.createAt) return false
        if (title != other.title) return false
        // Float.compareTo is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals in line with Float.hashCode.
        if (amountIn.compareTo(other.amountIn) != 0) return false
        if (amountOut.compareTo(other.amountOut) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // The Long id seeds the hash, and each remaining field is mixed in with factor 31.
        var result = id.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + amountIn.hashCode()
        result = 31 * result + amountOut.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletJournal(id=$id, createAt=$createAt, title=$title, amountIn=$amountIn, amountOut=$amountOut)"
    }
}
