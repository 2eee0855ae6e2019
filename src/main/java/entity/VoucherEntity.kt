/*
 * Immutable voucher record; price and expirationDate are plain Strings, so any parsing or
 * comparison is left to callers.
 */
package entity

data class VoucherEntity(
    val name: String,
    val description: String,
    val price: String,
    val expirationDate: String,
    val isEnabled: Boolean,
    val type: String,
    val vTypesPK: Int,
    val status: Int,
    val id: Long
)
