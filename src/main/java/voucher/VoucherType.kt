package voucher

/**
 * fromName never returns null.
 */
enum class VoucherType {
    VOUCHER,
    PROMOTION;

    companion object VoucherTypeLookup {
        /**
         * Keys are the exact constant names, so lookup is case-sensitive.
         */
        private val valuesByName = entries.associateBy { it.name }

        // Unknown names fall back to VOUCHER.
        fun fromName(value: String): VoucherType = valuesByName[value] ?: VOUCHER
    }
}
