/*
 * Holds a checkout flag with two amount strings as an immutable value compared field by field.
 */
package wallet

public class WalletCheckout(public val enabled:Boolean,
                     public val amountLeft:String,
                     public val walletAmount: String
                    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletCheckout) return false

        if (enabled != other.enabled) return false
        // Amounts are compared as text, so "1.0" and "1.00" count as different values.
        if (amountLeft != other.amountLeft) return false
        if (walletAmount != other.walletAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // The Boolean hash seeds the result, and each later field adds to 31 times the running
        // value.
        var result = enabled.hashCode()
        result = 31 * result + amountLeft.hashCode()
        result = 31 * result + walletAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletCheckout(enabled=$enabled, amountLeft=$amountLeft, walletAmount=$walletAmount)"
    }
}
