/*
 * UI state for a shipping address entry: by default, a house icon and empty address text.
 */
package ui.shipping

import com.norsania.br.R
import ui.graphics.Icon
import ui.graphics.UiText

data class ShippingAddressState(
    val icon: Icon = Icon.DrawableIcon(tagName = "icon_house", drawableRes = R.drawable.ic_house),
    val fullAddress: UiText = UiText.LiteralText(""),
)
