/*
 * Display data for one order line; a null size or quantity hides that line.
 */
package itemorder

import ui.graphics.UiText

data class ItemOrderProductState(
    val image: Any? = null,
    val description: String = "",
    val size: UiText? = null,
    val quantity: UiText? = null,
    val stockOut: Boolean = false,
    val total: String = "",
    val imageUrlList: List<String> = emptyList()
)
