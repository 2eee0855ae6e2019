/*
 * Voucher status state with an image URL; it starts out loading.
 */
package app.invite

import events.BaseUiEvent

data class MGMVoucherStatusState(
    override val isLoading: Boolean = true,
    val imageUrl: String = "",
    val godFatherValue: Int = 0,
): BaseUiEvent()
