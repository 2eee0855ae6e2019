/*
 * Holds a balance, a list of journal entries and an active flag as a value whose equality includes
 * the whole list.
 */
package wallet

public class WalletLedger(public val amount:Float,
                   public val journal: List<WalletJournal>,
                   public val actived:Boolean
                  )  {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletLedger) return false

        if (amount.compareTo(other.amount) != 0) return false
        // List equality checks the entries in order through WalletJournal.equals, so two ledgers
        // whose journals are reordered are unequal.
        if (journal != other.journal) return false
        if (actived != other.actived) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + journal.hashCode()
        result = 31 * result + actived.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletLedger(amount=$amount, journal=$journal, actived=$actived)"
    }
}
