/*
 * UI event carrying the basket icon's item count, which defaults to zero.
 */
package ui.basket

import events.BaseUiEvent

data class UIBasketIconState(
    val numItems: Int = 0
): BaseUiEvent() {

    override fun toString(): String {
        return "UIBasketIconState(numItems=$numItems)"
    }
}
