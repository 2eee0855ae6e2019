package d30

/**
 * The member-get-member voucher box as mapper.LinkMapper builds it: the godfather's and godson's
 * values and the share code, Filled once the member has earned or pending godfather vouchers,
 * else Empty.
 */
sealed class VoucherGodFatherUi {
    abstract val godFatherValue: Int
    abstract val godSonValue: Int
    abstract val shareCode: String

    data class Filled(
        override val godFatherValue: Int,
        override val godSonValue: Int,
        override val shareCode: String,
    ) : VoucherGodFatherUi()

    data class Empty(
        override val godFatherValue: Int,
        override val godSonValue: Int,
        override val shareCode: String,
    ) : VoucherGodFatherUi()
}
