/*
 * Immutable value describing one voucher, with price and expirationDate kept as plain strings.
 */
package voucher

data class Voucher(
    val name: String,
    val description: String,
    val price: String,
    val expirationDate: String,
    val isEnabled: Boolean,
    val type: VoucherType,
    val status: VoucherStatus,
    val id: Long,
)
