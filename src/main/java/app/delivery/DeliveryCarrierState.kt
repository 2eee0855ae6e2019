/*
 * Holds one carrier's display name, price and delivery time as UiText.
 */
package app.delivery

import ui.graphics.UiText

data class DeliveryCarrierState(
    val name: UiText,
    val price: UiText,
    val deliveryTime: UiText
)
