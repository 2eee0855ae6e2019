package item.link

import ui.graphics.Icon
import ui.graphics.UiText

/**
 * One link row of a menu: its text, icons, the data a click hands back (metadata) and the id that
 * names it.
 */
data class ItemLinkState(
    val text: UiText,
    val icon: Icon? = null,
    val rightIcon: Icon? = null,
    val metadata: Any? = null,
    val extraId: String = "",
)
