/*
 * Maps voucher data to a UI state, choosing the filled or empty variant; both variants receive the
 * same godFatherValue, godSonValue and shareCode, copied straight across.
 */
package mapper

import d30.VoucherGodFatherUi
import app.campaign.data.VoucherGodFatherData

class LinkMapper {

    fun map(from: VoucherGodFatherData): VoucherGodFatherUi {
        // Either count above zero picks Filled: amount 0 with pending 2 gives Filled, while both
        // zero or negative gives Empty.
        return if (from.godFatherAmount > 0 || from.godFatherPending > 0) {
            VoucherGodFatherUi.Filled(
                godFatherValue = from.godFatherValue,
                godSonValue = from.godSonValue,
                shareCode = from.shareCode,
            )
        } else {
            VoucherGodFatherUi.Empty(
                godFatherValue = from.godFatherValue,
                godSonValue = from.godSonValue,
                shareCode = from.shareCode,
            )
        }
    }
}
