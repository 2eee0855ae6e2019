/*
 * Closed set of actions from the shipping address section, so handlers can match every case
 * exhaustively in a when expression.
 */
package ui.shipping

import com.norsania.core.model.enums.BusinessType
import app.checkout.state.DalvoZaWarningAction as AdsComponent

sealed interface ShippingAddressAction {
    data class OnCreateShippingAddress(val addressId: Long, val businessType: BusinessType) : ShippingAddressAction
    data object OnClickShippingAddress : ShippingAddressAction
    data class OnDalvoZaWarningAction(val action: AdsComponent) : ShippingAddressAction
}
