/*
 * Carries godFatherName and godSonVoucherValue together as one immutable value.
 */
package app.campaign.data

data class SponsorData(
    val godFatherName: String,
    val godSonVoucherValue: Int,
)
