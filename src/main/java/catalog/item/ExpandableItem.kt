/*
 * A BaseItem that holds a list of child items under it.
 */
package catalog.item

import ui.graphics.UiText

data class ExpandableItem(
    override val id: String,
    override val name: UiText,
    override val deeplink: String = "",
    val children: List<BaseItem>
) : BaseItem()
