/*
 * Concrete catalog entry whose deeplink defaults to an empty string.
 */
package catalog.item

import ui.graphics.UiText

data class Item(
    override val id: String,
    override val name: UiText,
    override val deeplink: String = ""
): BaseItem()
