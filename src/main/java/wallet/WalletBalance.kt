package wallet

/** The member's wallet: the refundable (transaction) balance and the virtual balance. */
data class WalletBalance(val balance: Float, val virtualBalance: Float)
