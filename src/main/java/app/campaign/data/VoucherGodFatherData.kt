/*
 * Groups godfather and godson voucher values, amounts, counts and the share code.
 */
package app.campaign.data

data class VoucherGodFatherData(
    val godFatherValue: Int,
    val godSonValue: Int,
    val godFatherAmount: Int,
    val godFatherPending: Int,
    val godFatherGodSonCount: Int,
    val shareCode: String,
)
