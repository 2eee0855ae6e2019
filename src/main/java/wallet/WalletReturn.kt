/*
 * Carries an amount plus bank account and holder details as a value that is compared and hashed
 * over all seven fields.
 */
package wallet

class WalletReturn(
    val amount: Float,
    val bank: String,
    val account: String,
    val agency: String,
    val cpf: String,
    val name: String,
    val surnames: String
)
{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletReturn) return false

        // The amount is compared with compareTo, so NaN matches NaN and signed zeros differ, just
        // as Float.hashCode treats them.
        if (amount.compareTo(other.amount) != 0) return false
        if (bank != other.bank) return false
        if (account != other.account) return false
        if (agency != other.agency) return false
        if (cpf != other.cpf) return false
        if (name != other.name) return false
        if (surnames != other.surnames) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the amount and folds in the six string fields in declaration order;
        // for example, hashes 2 then 3 give 31*2+3 = 65.
        var result = amount.hashCode()
        result = 31 * result + bank.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + agency.hashCode()
        result = 31 * result + cpf.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + surnames.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletReturn(amount=$amount, bank=$bank, account=$account, agency=$agency, cpf=$cpf, name=$name, surnames=$surnames)"
    }
}
